package settings

import app.habit3.HabitRoutineRepository

/** App-wide display settings. */
object AppSettings {
    /** Whether weeks start on Monday (the user's setting). */
    fun isMondayFirst(): Boolean = HabitRoutineRepository.weekStartOnMon
}
