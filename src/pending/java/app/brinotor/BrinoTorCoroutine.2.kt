package app.brinotor

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.habit3.HabitRoutineRepository
import alarm.schedule.repeat.RecordStatus
import store.HabitStore
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.delay

/**
 * Keeps the streak length and whether a finished habit record exists up to date,
 * refreshing them after each midnight.
 */
suspend fun updateStreakDaily(
    streakDays: MutableIntState,
    hasFinishedRecord: MutableState<Boolean>
): Nothing {
    val streak = HabitRoutineRepository.getCurrentStreak(true)
    // The streak range is inclusive: start 3 and end 5 give 3 days. No current streak gives 0.
    streakDays.intValue = if (streak != null) streak.end - streak.start + 1 else 0
    while (true) {
        // Wait until the next midnight
        val now = LocalDateTime.now()
        // Truncating tomorrow's date to 00:00 gives the next midnight. At 23:59:30 the delay is
        // 30000 ms.
        val nextMidnight = now.plusDays(1L).withHour(0).withMinute(0).withSecond(0).withNano(0)
        delay(ChronoUnit.MILLIS.between(now, nextMidnight))

        // This is refreshed only after a midnight passes. Until then it keeps the value the caller
        // gave it.
        hasFinishedRecord.value = HabitRoutineRepository.getRecords(HabitStore.getHabits())
            .firstOrNull { it.status == RecordStatus.Finished } != null

        val currentStreak = HabitRoutineRepository.getCurrentStreak(true)
        streakDays.intValue = if (currentStreak != null) currentStreak.end - currentStreak.start + 1 else 0
    }
}
