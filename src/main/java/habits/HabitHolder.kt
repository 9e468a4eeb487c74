package habits

import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * The habit the editor works on, shared with the editor's dialogs (repeat, dates). The editor
 * sets it when it loads or creates a habit.
 */
object HabitHolder {
    @Volatile
    var habit: RoomHabit? = null

    /** The habit being edited; fails when no editor has set one. */
    fun current(): RoomHabit = checkNotNull(habit) { "no habit is being edited" }
}
