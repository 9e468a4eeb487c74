package habit

import life.enerjoy.alarm.routine.db.RoomHabit

/** The habits of the legacy routine.db (table HabitList). */
interface HabitDao {
    /**
     * The habit whose type (HabitTypeList) is named [name], in the version in force on day index
     * [day]: the latest created on or before it; null when there is none.
     */
    fun findHabit(day: Int, name: String): RoomHabit?

    /** Sets the habit [habitID] inactive. */
    fun deactivate(habitID: String)
}
