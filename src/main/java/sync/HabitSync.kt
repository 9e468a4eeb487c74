package sync

import app.habit2.HabitDataRequestBody

/** The habit changes sent to the server. */
object HabitSync {
    /** The change request of one habit, to which each edit adds its fields. */
    @Suppress("FunctionName")
    fun Patch(habitId: Long): HabitDataRequestBody.Habit = HabitDataRequestBody.Habit(habitId = habitId)
}
