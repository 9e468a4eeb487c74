package app.habit.task

import alarm.schedule.repeat.ReminderData
import life.enerjoy.alarm.schedule.db.RoomHabit

// Data class definitions
data class MemoryHabitData(
    val habitData: RoomHabit? = null,
    val subtaskList: List<SubtaskEdit>? = null,
    val reminder: ReminderData? = null,
    val planTags: List<String>? = null,
)
