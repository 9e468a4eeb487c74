package app.routine.edit

import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.Recurrence
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import alarm.schedule.repeat.SubtaskData
import app.alarm.edit.GoalSettings
import app.alarm.edit.HabitScheduleViewModel
import app.habit.task.HabitChange
import app.habit.task.IconHabitChange
import app.habit.task.ReminderTask
import app.habit.task.SubtaskAction
import app.habit.task.SubtaskEdit
import app.habit.task.TagChange
import app.habit2.HabitDataRequestBody
import app.habit3.ScheduleFactory
import app.tags.SelectableOption
import app.tags.TagEntry
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomSublist
import java.time.LocalDate
import java.time.LocalTime

// The habit editor's reads of the first-commit habit model under the names the editor uses.

/** How the editor was opened. */
enum class EditType {
    Add,
    Copy,
    Edit,
    DiscoverAdd,
    ImageAdd,
}

/** The habit the last created or applied change holds (HabitChange.currentHabit). */
var HabitChange.Companion.current: RoomHabit?
    get() = currentHabit
    set(value) {
        currentHabit = value
    }

/** The habit with this change applied. */
fun HabitChange.apply(): RoomHabit = buildHabit()

/** Writes this change. */
fun HabitChange.commit() = save()

/** The habit with this change applied and [patch] with the change's fields added. */
fun HabitChange.applyTo(patch: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> = buildChangePair(patch)

/** The habit's name as the editor shows it. */
val RoomHabit.displayName: String
    get() = name

/** The habit's goal settings. */
val RoomHabit.goalState: GoalSettings
    get() = getGoalInfo()

/** When the habit ends on its day (start time plus duration), null without a time. */
val RoomHabit.endTime: LocalTime?
    get() = getEndTime()

/** When the habit was written (0 when it never was). */
val RoomHabit.createdAt: Long
    get() = updateTime

/** The habit's subtasks. */
val RoomHabit.sublists: List<SubtaskData>
    get() = getSubTasks()

/** A copy of the habit under a new id and sort position. */
fun RoomHabit.copy(id: Long, sortOrder: Int): RoomHabit = copy(habitID = id, weight = sortOrder)

val SubtaskData.sublist: RoomSublist
    get() = subtask

/** What saving does to this checklist item. */
val SubtaskEdit.state: SubtaskAction
    get() = type

/** Whether the reminder is on. */
val ReminderData.enabled: Boolean
    get() = isOpen

/** Whether the reminder follows the task's start time. */
val ReminderData.atTaskTime: Boolean
    get() = isAdsorption

val RepeatConfig.type: RepeatType
    get() = getRepeatUnit()

/** The repeat days as numbers (weekdays or days of the month, by unit). */
val RepeatConfig.days: List<Int>
    get() = getDayNumbers()

/** The schedule a habit with these dates and repeat settings follows. */
fun ScheduleFactory.create(start: LocalDate, end: LocalDate?, rule: RepeatConfig): Recurrence = createSchedule(start, end, rule)

/** The reminder a reminder change sets. */
val ReminderTask.reminder: ReminderData
    get() = reminderData

/** Whether the user picked the icon (rather than taking the suggested one). */
val IconHabitChange.isCustom: Boolean
    get() = enabled

/** The tag entries of a tag change. */
val TagChange.items: List<TagEntry>
    get() = tags

val TagEntry.tag: SelectableOption
    get() = option

/** Whether a goal is to be saved for [habit]: it is on now, or the habit had one. */
fun GoalSettings.appliesTo(habit: RoomHabit): Boolean = switch || habit.getGoalSwitch()

// The repeat editor (HabitScheduleViewModel) under the names the routine editor reads.

val HabitScheduleViewModel.startDate: StateFlow<LocalDate>
    get() = dateFlowAlias

val HabitScheduleViewModel.endDate: StateFlow<LocalDate?>
    get() = endDateFlowAlias

val HabitScheduleViewModel.repeatRule: StateFlow<RepeatConfig>
    get() = unitFlowAlias
