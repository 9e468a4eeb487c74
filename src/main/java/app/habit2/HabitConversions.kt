package app.habit2

import alarm.schedule.repeat.ReminderData
import app.core.GsonHolder
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * The habit as the habit API sends it (HabitDataRequestBody.Habit): the stored repeat config as its
 * repeat rule, one reminder at the reminder's time (minutes since midnight, 7:30 gives 450) when it
 * is on, and the given subtasks.
 */
fun RoomHabit.toHabit2(reminder: ReminderData, subTasks: List<HabitDataRequestBody.Habit.SubTask>): HabitDataRequestBody.Habit {
    val repeat = try {
        GsonHolder.gson.fromJson(repeatConfig, HabitDataRequestBody.Habit.RepeatRule::class.java)
    } catch (e: Exception) {
        null
    } ?: HabitDataRequestBody.Habit.RepeatRule()
    return HabitDataRequestBody.Habit(
        habitId = habitID,
        habitTypeId = habitTypeID,
        habitTag = tag.takeIf { it.isNotEmpty() },
        name = name,
        icon = icon,
        color = color,
        weight = weight,
        subTask = subTasks,
        startDate = startDate,
        startTime = startTime,
        duration = duration,
        endDate = endDate,
        repeatRule = repeat,
        reminderRule = if (reminder.isOpen) {
            listOf(HabitDataRequestBody.Habit.ReminderRule(reminderTime = reminder.time.hour * 60 + reminder.time.minute))
        } else {
            emptyList()
        },
        version = version,
        goalSwitch = getGoalSwitch(),
        goalType = getGoalType(),
        goalUnit = getGoalUnit(),
        goalTarget = getGoalTarget(),
    )
}
