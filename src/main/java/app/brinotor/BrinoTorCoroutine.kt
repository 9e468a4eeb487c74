/*
 * Stores one tracked event and then immediately tries to upload the stored backlog, so the
 * threshold check already counts the new event.
 */
package app.brinotor

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.habit3.HabitRoutineRepository
import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import app.prefs.SettingsProvider
import alarm.schedule.repeat.RecordStatus
import app.tracking.Tracing
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlinx.coroutines.delay

/**
 * A fresh random UUID is used for every call, so identical events become separate rows, each
 * marked with formatVersion 2.
 */
suspend fun BrinoTorCoroutine(
    name: String,
    date: String,
    timeMillis: Long,
    dateGmt: String,
    parametersJsonString: String
) {
    // The debug trace is logged before the insert, so it appears even if storing fails.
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
        timestamp = timeMillis,
        dateGmt = dateGmt,
        parametersJsonString = parametersJsonString,
        formatVersion = 2
    )
    
    // Persist to Room database
    dao.insertEvent(event)
    
    // Upload pending events
    BrinoTor.uploadPendingEvents()
}
