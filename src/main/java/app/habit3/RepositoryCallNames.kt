package app.habit3

import alarm.schedule.repeat.RecordStatus
import alarm.schedule.repeat.RepeatConfig
import app.habit2.Habit
import app.habit2.Record
import app.habit2.TaskModels.HabitItem
import app.tags.SelectableOption
import app.util3.DateUtils
import com.google.gson.Gson
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import life.enerjoy.alarm.schedule.db.RoomAction
import java.time.LocalDate
import java.util.Date

// The names HabitRoutineRepository calls on the task DAOs, the Room entities and
// the sync models, each mapped to the member that does it (the DAO members keep the names of
// HabitDao; the SQL each one runs is in TaskDaoImpl).

// --- Room entities ---

val RoomHabit.position: Int get() = weight
val RoomHabit.title: String get() = name
val RoomHabit.tags: String get() = tag
val RoomHabit.typeId: String get() = habitTypeID
val RoomHabit.subtasks: String get() = subTaskIDs
val RoomHabit.timeStart: Int get() = startTime
val RoomHabit.timeEnd: Int get() = duration
val RoomHabit.startDay: Int get() = startDate
val RoomHabit.endDay: Int get() = endDate
fun RoomHabit.hasGoal(): Boolean = getGoalSwitch()
fun RoomHabit.goalUnit(): String? = getGoalUnit()
fun RoomHabit.goalValue(): Int = getGoalTarget()
fun RoomHabit.goalType(): String? = getGoalType()
fun RoomHabit.color() = getColorTheme()
fun RoomHabit.isScheduledOn(dayIndex: Int): Boolean = isCheckedOn(dayIndex)
fun RoomHabit.repeatConfig(): RepeatConfig = repeatRule
fun RoomHabit.timeText(is24HourFormat: Boolean): String = formatTimeRange(is24HourFormat)

fun RoomHabitRecord.status(): RecordStatus = finishStatus
val RoomHabitRecord.habitId: Long get() = habitID
fun RoomHabitRecord.currentProgress(): Int = cycleProgress

val RoomHabitReminder.flag: Int get() = isAdsorption

val RoomTag.name: String get() = value

val SelectableOption.title: String get() = name

fun RepeatConfig.kind(): Int = unit
fun RepeatConfig.type() = getRepeatUnit()
fun RepeatConfig.value(): Int = interval

// --- sync models ---

val Habit.sublists: List<HabitItem.SubTask> get() = subTask
val Habit.tags: String get() = habitTag
val Habit.id: Long get() = habitId
val Habit.typeId: String get() = habitTypeId
val Habit.deleteTime get() = deletedAt
val Habit.repeat get() = repeatRule
val Habit.startDay get() = startDate
val Habit.endDay get() = endDate
val Habit.timeStart get() = startTime
val Habit.timeEnd get() = duration
val Habit.title get() = name
val Habit.note get() = color
val Habit.position get() = weight
val Habit.hasGoal get() = goalSwitch
val Habit.goalValue get() = goalTarget
val Habit.reminders: List<HabitItem.ReminderRule> get() = reminderRule
val HabitItem.SubTask.id: Long get() = subtaskID
val HabitItem.SubTask.text: String get() = content
val HabitItem.ReminderRule.minutes: Int get() = start
val HabitItem.ReminderRule.flag: Boolean get() = bind

val Record.updateTime: Long get() = updatedAt
val Record.deleteTime: Long? get() = deletedAt
val Record.subtasks: List<Record.SubTask>? get() = subTask
val Record.timeStart: Int get() = startTime
val Record.timeEnd: Int get() = duration
val Record.goalValue: Int get() = goalTarget
val Record.progress: Int get() = goalProcess
val Record.SubTask.id: Long get() = taskId
val Record.SubTask.done: Boolean get() = finished

// --- day indexes ---

fun DateUtils.todayIndex(): Int = getTodayIndex()
fun DateUtils.mondayBasedWeekday(dayIndex: Int): Int = getMondayBasedWeekday(dayIndex)
fun DateUtils.toDate(dayIndex: Int): Date = dayIndexToDate(dayIndex)
fun DateUtils.toLocalDate(dayIndex: Int): LocalDate = dayIndexToLocalDate(dayIndex)
fun DateUtils.toDayIndex(date: LocalDate): Int = date.toDayIndex()

// --- template habits (routine configs) ---

fun life.enerjoy.alarm.routine.data.configs.Habit.getColor(): String = color
fun life.enerjoy.alarm.routine.data.configs.Habit.getName(): String = name
fun life.enerjoy.alarm.routine.data.configs.Habit.getNameKey(): String = nameKey

/** The repository's Gson, as a property. */
val HabitRoutineRepository.gson: Gson get() = getGson()

val app.habit2.TagResponseBody.Data.HabitTag.updateTime: Long get() = updatedAt
val app.habit2.TagResponseBody.Data.HabitTag.deleteTime: Long? get() = deleteAt
val app.habit2.TagResponseBody.Data.HabitTag.name: String get() = value

/**
 * A sync action row under the argument names RoomActionFactory passes: challengeId = actionID
 * (null: assigned on insert), entity = actionType, entityId = relatedID, type = operationType,
 * payload = actionData.
 */
fun RoomAction(
    challengeId: Long?,
    entity: String,
    entityId: String,
    type: Int,
    payload: String,
    version: Int,
    deleteAll: Int = 0,
): RoomAction = RoomAction(
    actionID = challengeId,
    actionType = entity,
    relatedID = entityId,
    operationType = type,
    actionData = payload,
    version = version,
    deleteAll = deleteAll,
)
