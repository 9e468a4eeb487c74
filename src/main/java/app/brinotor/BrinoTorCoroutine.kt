package app.brinotor

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.habit3.HabitRoutineRepository
import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import app.prefs.SettingsProvider
import alarm.schedule.repeat.RecordStatus
import store.HabitStore
import app.tracking.Tracing
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.delay

/**
 * Stores the event first and only then tries an upload, so an event survives a failed or skipped
 * upload and is retried later.
 */
suspend fun BrinoTorCoroutine(
    name: String,
    date: String,
    timeMillis: Long,
    dateGmt: String,
    parametersJsonString: String
) {
    if (SettingsProvider.getDebug()) {
        Tracing.getTracker().log()
    }
    // Get DAO instance
    val dao = BrinoTorDatabase.daoLazy.value.brinoTorDao()
    // Generate unique ID
    val id = UUID.randomUUID().toString()
    
    // Create BrinoTorEvent entity
    val event = BrinoTorEvent(
        id = id,
        name = name,
        date = date,
        time = timeMillis,
        dateGmt = dateGmt,
        parametersJsonString = parametersJsonString,
        status = 2
    )
    
    // Persist to Room database
    dao.insertEvent(event)
    
    // Upload pending events
    BrinoTor.uploadPendingEvents()
}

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
