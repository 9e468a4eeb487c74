package app.habit3

// HabitRoutineRepository and its database under the names their callers use.

/**
 * Saves a copied habit ([position] of [total] in a batch) and, as for a new habit, gives it today's
 * record when it is due today; the widgets are refreshed after the last one.
 */
fun HabitRoutineRepository.saveHabit(habit: life.enerjoy.alarm.schedule.db.RoomHabit, total: Int, position: Int) {
    database.taskRepository.insertHabit(habit)
    val today = app.util3.DateUtils.getTodayIndex()
    if (habit.isCheckedOn(today)) database.taskRepository.insertRecordId(createRecord(today, habit))
    if (position == total) notifyDataChanged()
}
