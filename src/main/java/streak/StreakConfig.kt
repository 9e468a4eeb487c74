package streak

import app.habit3.HabitRoutineRepository
import kotlinx.coroutines.runBlocking

/** Streak figures. */
object StreakConfig {
    /** The user's longest streak so far, in days. */
    fun maxStreakDays(): Int = runBlocking { HabitRoutineRepository.getMaxStreak() }
}
