/*
 * Records named analytics events and uploads them in batches. trackEvent checks remote config,
 * then merges library common properties, application base parameters and per-call parameters into
 * one JSON string, with later keys overwriting earlier ones. It then launches BrinoTorCoroutine on
 * a single-thread scope, which stores the event and tries an upload. uploadPendingEvents reads
 * stored events that are not already in flight and returns early until the remote minimum count is
 * reached. It marks the batch as pending during submission and deletes it after a successful, 422
 * or 403 response. config must be set before either entry point passes getConfig.
 */
package app.brinotor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.brinotor.core.BrinoTorDatabase
import life.enerjoy.brinotor.core.BrinoTorEvent
import app.prefs.SettingsProvider
import org.json.JSONObject
import remoteconfig.RemoteConfigReader
import tracking.TrackingConfig
import app.tracking.Tracing
import app.util4.AppHelpers

object BrinoTor {
    /** The tracker itself, as the compiled callers read it. */
    val instance: BrinoTor get() = this

    /**
     * Java callers see configValue() for both accessors, which also keeps the default getConfig()
     * accessor name free for the throwing function below.
     */
    @get:JvmName("configValue") @set:JvmName("configValue")
    var config: TrackingConfig? = null
    /**
     * Supplies the application base parameters; while it is null, trackEvent still stores events,
     * but without those parameters.
     */
    var delegate: AlarmApplication? = null
    /**
     * Gates uploading only, so events tracked while this is false stay stored for a later upload.
     */
    var enabled: Boolean = false
    /**
     * Tracking and flush work share one worker thread, but launched coroutines can still
     * interleave at suspension points.
     */
    val scope: CoroutineScope = CoroutineScope(Executors.newFixedThreadPool(1).asCoroutineDispatcher())

    // Events currently being uploaded; excluded from the next query
    var pendingEvents: Set<BrinoTorEvent> = emptySet()

    /**
     * Checks remote config and uploads pending custom tracker events when count threshold is met
     */
    suspend fun uploadPendingEvents() {
        // Nothing is read or deleted here, so stored events wait for a later call.
        if (!enabled) {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
            return
        }
        
        val dao = BrinoTorDatabase.daoLazy.value.brinoTorDao()
        // Excluding in-flight ids keeps an overlapping call from submitting the same rows twice.
        val allEvents: List<BrinoTorEvent> = dao.getEventsExcept(pendingEvents.toList().map { it.id })
        
        // Throws before any network work if config was never set.
        getConfig()
        // With MinUploadCount 5 and three stored events, this returns and the events wait for
        // more.
        val minUploadCount = RemoteConfigReader.getInt(1, "Framework", "BrinoTor", "MinUploadCount")
        if (allEvents.size < minUploadCount) {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
            return
        }
        
        // The batch is marked in flight before the suspending submit, so other calls skip it
        // meanwhile.
        pendingEvents = pendingEvents union allEvents
        
        val result = BrinoTorReporter.submitEvents(eventList = allEvents)
        // Cleared whatever the outcome, so events that were not deleted become eligible on the
        // next call.
        pendingEvents = pendingEvents subtract allEvents.toSet()
        val response = result.response
        // No response means no deletion, so the batch is retried later.
        if (response == null) {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
            return
        }
        
        val statusCode = response.code
        // These two HTTP refusals drop the batch instead of resending it forever; other error
        // codes keep the events.
        if (response.isSuccessful || statusCode == 422 || statusCode == 403) {
            val daoInstance = BrinoTorDatabase.daoLazy.value.brinoTorDao()
            daoInstance.deleteEvents(*allEvents.toTypedArray())
        }
        
        if (statusCode == 422 && SettingsProvider.getDebug()) {
            Tracing.getTracker().log()
        }
    }

    /**
     * Get the config or throw if not initialized
     */
    fun getConfig(): TrackingConfig {
        return config ?: throw IllegalArgumentException("LEBrinoTor config not initialized!")
    }

    /**
     * Tracks a custom event with the given name and parameters.
     * Library and app common parameters are added to the event parameters.
     */
    fun trackEvent(name: String, parameters: Map<String, Any?>? = null) {
        getConfig()
        val remoteConfigEnabled = RemoteConfigReader.getBoolean(true, "Framework", "BrinoTor", "Enable")
        
        if (!remoteConfigEnabled) {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
            return
        }
        
        // Captured once so date, dateGmt and the stored timestamp all describe the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val appCommonParams: Map<String, Any?> = run {
            // A missing delegate or a throwing getBaseParams only loses the app parameters, not
            // the event.
            val params = try {
                val app = requireNotNull(delegate) { "LEBrinoTor delegate not initialized!" }
                app.getBaseParams()
            } catch (e: Exception) {
                if (SettingsProvider.getDebug()) {
                    Tracing.getTracker().log()
                }
                return@run emptyMap()
            }
            // Only String, Int, Float and Boolean values are accepted
            val invalidEntry = params.entries.firstOrNull { (_, value) ->
                !(value is String || value is Int || value is Float || value is Boolean)
            }
            // A single value of another type discards the whole map; for example {"a": 1, "b": 2L}
            // becomes empty because 2L is a Long.
            if (invalidEntry != null) {
                if (SettingsProvider.getDebug()) {
                    Tracing.getTracker().log()
                }
                emptyMap()
            } else {
                params.toMap()
            }
        }
        
        // Unlike the app parameters, a failure here drops the event entirely.
        val libCommonParams = try {
            AppHelpers.buildUserProperties()
        } catch (e: Exception) {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
            return
        }
        
        // Event parameters are put last, so a library "x"=1 and an event "x"=2 produce "x":2.
        val eventParams = parameters?.toMap() ?: emptyMap()
        val jsonString = try {
            val jsonObject = JSONObject()
            libCommonParams.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            appCommonParams.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            eventParams.forEach { (key, value) ->
                jsonObject.put(key, value)
            }
            jsonObject.toString()
        } catch (e: Exception) {
            // A failed JSON build is only logged below, and the event is not stored.
            null
        }
        
        if (jsonString != null) {
            // Formatted in the device's default time zone.
            val date = SimpleDateFormat("yyyyMMdd").format(Date(currentTimeMillis))
            val dateGmt = TaskModels.formatDate(currentTimeMillis)
            // trackEvent returns before the event is saved.
            scope.launch {
                BrinoTorCoroutine(
                    name = name,
                    date = date,
                    timeMillis = currentTimeMillis,
                    dateGmt = dateGmt,
                    parametersJsonString = jsonString
                )
            }
        } else {
            if (SettingsProvider.getDebug()) {
                Tracing.getTracker().log()
            }
        }
    }

    /**
     * Launches an upload attempt of pending events without waiting for it.
     */
    fun flush() {
        // Goes through the same in-flight exclusion and count threshold as any other upload.
        scope.launch { uploadPendingEvents() }
    }

}
