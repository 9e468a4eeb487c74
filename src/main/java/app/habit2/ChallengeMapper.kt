/*
 * Converts a stored RoomHabit and its reminder settings into a TaskModels.HabitItem. It copies
 * identity, schedule and goal fields straight across and builds the sub-task, repeat and reminder
 * values. fromHabit is a single call with no shared state. Sub-tasks passed in by the caller take
 * precedence over those read from the habit.
 */
package app.habit2

import alarm.schedule.repeat.ReminderData
import life.enerjoy.alarm.schedule.db.RoomHabit

object ChallengeMapper {

    /**
     * Builds a HabitItem from a stored habit. reminderRule is empty when reminderData.isOpen is
     * false; otherwise it holds one rule at the reminder time.
     */
    fun fromHabit(
        habit: RoomHabit,
        reminderData: ReminderData,
        subTasks: ArrayList<TaskModels.HabitItem.SubTask>?,
    ): TaskModels.HabitItem {
        val time = reminderData.time
        val repeatRule = habit.repeatRule
        // Only a null argument falls back to habit.getSubTasks(), so a caller-supplied empty list
        // is kept as empty. Each stored entry is reduced to its content and id.
        val subTasks = subTasks ?: habit.getSubTasks().map {
            TaskModels.HabitItem.SubTask(
                content = it.subtask.content,
                subtaskID = it.subtask.id,
            )
        }
        // Converts the reminder time to minutes since midnight, e.g. 7:30 gives 7*60+30 = 450. It
        // is computed even when the reminder is closed and then goes unused.
        val start = time.hour * 60 + time.minute
        // Only the first tag is used.
        val tag = habit.tag.split(",").firstOrNull() ?: ""
        return TaskModels.HabitItem(
            habitID = habit.habitID,
            habitTypeID = habit.habitTypeID,
            tag = tag,
            name = habit.name,
            icon = habit.icon,
            color = habit.color,
            weight = habit.weight,
            subTaskList = subTasks,
            startDate = habit.startDate,
            startSecondOfDay = habit.startTime,
            duration = habit.duration,
            endDate = habit.endDate,
            repeatRule = TaskModels.HabitItem.RepeatRule(
                unit = repeatRule.unit,
                rule = TaskModels.HabitItem.RepeatRule.Rule2(repeatRule.rule.days),
                interval = repeatRule.interval,
            ),
            reminderRule = if (reminderData.isOpen) listOf(
                TaskModels.HabitItem.ReminderRule(
                    start = start,
                )
            ) else emptyList(),
            countMode = habit.getGoalSwitch(),
            countType = habit.getGoalType(),
            countUnit = habit.getGoalUnit(),
            countGoalValue = habit.getGoalTarget()
        )
    }

}
