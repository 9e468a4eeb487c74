package app.brinotor

import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import debug.DebugFlags
import app.tracking.Tracing
import java.util.UUID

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
    if (DebugFlags.isDebug) {
        Tracing.tracker.t()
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
