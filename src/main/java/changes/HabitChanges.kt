package changes

import alarm.schedule.repeat.ReminderData
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.SubtaskRef
import app.alarm.edit.GoalSettings
import app.habit.task.HabitChange
import app.habit.task.MemoryHabitData
import app.habit2.HabitDataRequestBody
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import habits.HabitFactory
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.ChronoUnit

// The editor's pending edits of one habit. Each builds the edited habit, writes it (save) when the
// editor saves, and adds its fields to the habit's change request for the server.

/** A subtask in the editor's checklist, with what saving does to it. */
typealias ChecklistItem = app.habit.task.SubtaskEdit

/** What saving does to a checklist item. */
typealias ItemState = app.habit.task.SubtaskAction

/** The reminder presets of the reminder editor: a preset at a full hour counts as not custom. */
enum class ReminderPreset(val hour: Int) {
    Morning(8),
    Noon(12),
    Evening(20),
}

/** Writes [edited] when it differs from the stored habit (a habit not yet stored is left alone). */
private fun writeIfChanged(edited: RoomHabit) {
    val dao = HabitRoutineRepository.database.taskRepository
    val stored = dao.findHabit(edited.habitID) ?: return
    if (stored != edited) {
        dao.insertHabit(edited)
    }
}

/** The reminder of the habit: on at a time (milliseconds after midnight are stored) or removed. */
class ReminderChange(habit: RoomHabit, val reminder: ReminderData) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!

    override fun save() {
        val habitId = currentHabit!!.habitID
        if (reminder.isOpen) {
            val millis = ChronoUnit.MILLIS.between(LocalTime.MIDNIGHT, reminder.time).toInt()
            HabitRoutineRepository.saveReminder(
                RoomHabitReminder(habitId, "habit", millis, System.currentTimeMillis(), if (reminder.isAdsorption) 1 else 0),
                true,
            )
        } else {
            HabitRoutineRepository.deleteReminder(habitId, true)
        }
    }

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(habitData = pendingHabit ?: currentHabit!!, reminder = reminder)

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        // The request carries minutes after midnight; a closed reminder sends no rule.
        val rules =
            if (reminder.isOpen) {
                listOf(HabitDataRequestBody.Habit.ReminderRule(reminder.time.hour * 60 + reminder.time.minute, reminder.isAdsorption))
            } else {
                emptyList()
            }
        return currentHabit!! to habit.copy(reminderRule = rules)
    }
}

/** The habit's start date, end date (null: none) and repeat settings. */
class TimeFrameChange(
    habit: RoomHabit,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val rule: RepeatConfig,
) : HabitChange(habit) {
    private val startDay = DateUtils.run { startDate.toDayIndex() }
    private val endDay = endDate?.let { DateUtils.run { it.toDayIndex() } } ?: 0

    private fun edit(base: RoomHabit): RoomHabit =
        base.copy(startDate = startDay, endDate = endDay, repeatConfig = HabitRoutineRepository.getGson().toJson(rule))

    override fun buildHabit(): RoomHabit = edit(currentHabit!!)

    override fun save() = writeIfChanged(edit(currentHabit!!))

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(habitData = edit(pendingHabit ?: currentHabit!!))

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val days = rule.rule.days
        val repeat = HabitDataRequestBody.Habit.RepeatRule(rule.unit, HabitDataRequestBody.Habit.RepeatRule.Rule(days), rule.interval)
        return edit(currentHabit!!) to habit.copy(startDate = startDay, endDate = endDay, repeatRule = repeat)
    }
}

/** The habit's icon; [isCustom] when the user picked it rather than taking the suggested one. */
class IconChange(habit: RoomHabit, val icon: String, val isCustom: Boolean) : HabitChange(habit) {
    override fun buildHabit(): RoomHabit = currentHabit!!.copy(icon = icon)

    override fun save() = writeIfChanged(currentHabit!!.copy(icon = icon))

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(habitData = (pendingHabit ?: currentHabit!!).copy(icon = icon))

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> =
        currentHabit!!.copy(icon = icon) to habit.copy(icon = icon)
}

/** The habit's goal: on or off, timer or count, the count's unit and the target. */
class GoalChange(habit: RoomHabit, val goal: GoalSettings) : HabitChange(habit) {
    /** The goal of the habit with id [scheduleId]; a habit not stored yet is the one being edited. */
    constructor(scheduleId: Long, goal: GoalSettings) :
        this(HabitRoutineRepository.getHabitById(scheduleId) ?: currentHabit ?: HabitFactory.newHabit(), goal)

    private fun edit(base: RoomHabit): RoomHabit =
        base.copy(goalSwitch = goal.switch, goalType = goal.type.name, goalUnit = goal.unit?.getUnitText(), goalTarget = goal.target)

    override fun buildHabit(): RoomHabit = edit(currentHabit!!)

    override fun save() = writeIfChanged(edit(currentHabit!!))

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(habitData = edit(pendingHabit ?: currentHabit!!))

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> =
        edit(currentHabit!!) to
            habit.copy(goalSwitch = goal.switch, goalType = goal.type.name, goalUnit = goal.unit?.getUnitText(), goalTarget = goal.target)
}

/** The habit's checklist: added items are stored first, then the habit lists the items' ids in order. */
class ChecklistChange(habit: RoomHabit, val items: List<ChecklistItem>) : HabitChange(habit) {
    private fun idsJson(ids: List<Long>): String = HabitRoutineRepository.getGson().toJson(ids.map { SubtaskRef(it) })

    override fun buildHabit(): RoomHabit = currentHabit!!.copy(subTaskIDs = idsJson(items.map { it.subtask.id }))

    override fun save() {
        val dao = HabitRoutineRepository.database.taskRepository
        // An added item is stored with a fresh id; the others keep theirs.
        val ids =
            items.mapIndexed { index, item ->
                if (item.type == ItemState.NotChange) {
                    item.subtask.id
                } else {
                    val newId = System.currentTimeMillis() + index
                    val stored = item.subtask.copy(id = if (item.type == ItemState.Add) newId else item.subtask.id)
                    dao.insertSublist(stored)
                    stored.id
                }
            }
        writeIfChanged(currentHabit!!.copy(subTaskIDs = idsJson(ids)))
    }

    override fun toMemoryData(): MemoryHabitData = MemoryHabitData(habitData = pendingHabit ?: currentHabit!!, subtaskList = items)

    override fun buildChangePair(habit: HabitDataRequestBody.Habit): Pair<RoomHabit, HabitDataRequestBody.Habit> {
        val subTasks = items.map { HabitDataRequestBody.Habit.SubTask(it.subtask.id, it.subtask.content, false) }
        return buildHabit() to habit.copy(subTask = subTasks)
    }
}
