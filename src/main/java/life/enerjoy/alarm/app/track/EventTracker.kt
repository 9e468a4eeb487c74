/*
 * Buffers event and log maps in memory and uploads each one as its own JSON POST to a Retrofit
 * API. The API's base address is a manually entered IPv4 address on port 8765. Adding to a queue
 * launches one TrackFlushTask per pending flush. The flush methods copy and clear a queue under
 * lock, then enqueue the network calls outside it. All shared state is guarded by lock. Failures
 * reported back through addEvent trigger a timed backoff handled by FlushRetryTask. Nothing is
 * sent until configureServer has built the API, so entries just accumulate up to the cap before
 * that.
 */
package life.enerjoy.alarm.app.track

import callbacks.LogCallback
import debug.DebugFlags
import life.enerjoy.alarm.app.track.TrackFlushTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.util3.Logger2
import org.json.JSONArray
import org.json.JSONObject
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import retrofit2.Retrofit
import life.enerjoy.alarm.app.track.EventCallback
import app.prefs.PreferenceStore.Companion.getCachedInstance
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

object EventTracker : SettingsProvider {
    /**
     * SupervisorJob keeps one failing flush or retry coroutine from cancelling the scope and the
     * tasks launched after it.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Guards both queues, the scheduled flags and the backoff counters; FlushRetryTask takes the
     * same lock while resetting backoff.
     */
    val lock = Any()

    private val pendingEvents = mutableListOf<Map<String, Any?>>()
    private val pendingLogs = mutableListOf<Map<String, Any?>>()
    /**
     * Set when a flush task is launched, so a burst of adds starts only one task until the task
     * clears it through syncPending.
     */
    private var eventFlushScheduled = false
    private var logFlushScheduled = false
    /**
     * Stays null until configureServer receives a valid IPv4 address; flushes return early while
     * it is null.
     */
    private var api: TrackingApi? = null
    
    // State for exponential backoff
    @Volatile
    internal var failureCount = 0
    
    /**
     * While true, both flushEvents and flushLogs return without sending; it is cleared by
     * FlushRetryTask or configureServer.
     */
    @Volatile
    internal var backingOff = false
    
    /**
     * FlushRetryTask does not reset this, so each backoff waits longer until configureServer
     * resets it to 1.
     */
    private var retryDelaySeconds = 1L  // Start with 1 second
    private val maxFailures = 5
    private val maxCacheSize = 100
    
    // ISO 8601 date formatter for timestamps
    private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
        // UTC is required because the pattern prints a literal Z rather than the real offset.
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** Whether a log upload is scheduled (cleared by the delayed upload task before it runs). */
    var flushPending: Boolean
        get() = logFlushScheduled
        set(value) {
            logFlushScheduled = value
        }

    /** Uploads the queued logs. */
    fun flush() = flushLogs()

    /** Whether an event upload is scheduled (cleared by the delayed upload task before it runs). */
    var syncPending: Boolean
        get() = synchronized(lock) { eventFlushScheduled }
        set(value) {
            synchronized(lock) { eventFlushScheduled = value }
        }

    /** Uploads the queued events. */
    fun sync() = flushEvents()

    /**
     * Caps the queue, schedules a flush if none is pending, and then counts the call as a failure.
     */
    fun addEvent(event: Map<String, Any?>) = synchronized(lock) {
        pendingEvents.add(event)
        if (pendingEvents.size > maxCacheSize) {
            // Drops the oldest entry, so the 101st add leaves the newest 100.
            pendingEvents.removeAt(0)
        }
        if (!eventFlushScheduled) {
            eventFlushScheduled = true
            scope.launch(block = TrackFlushTask(2, 21, null))
        }
        
        // Events come back here only from a failed upload (EventCallback), so each counts towards
        // the backoff threshold
        failureCount++
        if (DebugFlags.enabled) {
            Logger2.logger
        }
        
        // Flushes stop once failures reach the threshold, until a retry task clears backingOff.
        // Only one retry task is launched per backoff period.
        if (failureCount >= maxFailures && !backingOff) {
            backingOff = true
            if (DebugFlags.enabled) {
                Logger2.logger
            }
            
            // Schedule restoration after backoff
            val delay = minOf(retryDelaySeconds, 60L)
            retryDelaySeconds = minOf(retryDelaySeconds * 2, 60L)  // Double up to 60 seconds max
            // The delay is read before doubling, so successive backoffs wait 1, 2, 4, 8, 16 and 32
            // seconds, then 60 seconds each time.
            scope.launch(block = FlushRetryTask(delay))
        }
    }

    /**
     * Same cap and scheduling as addEvent, but adding a log never counts towards backoff.
     */
    fun addLog(log: Map<String, Any?>) = synchronized(lock) {
        pendingLogs.add(log)
        if (pendingLogs.size > maxCacheSize) {
            pendingLogs.removeAt(0)
        }
        if (!logFlushScheduled) {
            logFlushScheduled = true
            scope.launch(block = TrackFlushTask(2, 20, null))
        }
    }

    fun configureServer(serverIP: String) {
        // An empty argument falls back to the stored address if it is under 24 hours old; if that
        // is also empty, the IPv4 check fails and the current api is kept.
        val inputIP = serverIP.takeIf { it.isNotEmpty() } ?: getManualServerIp()
        
        if (isValidIpv4(inputIP)) {
            getSettings().putString("com.tracking.manualServerIP", inputIP)
            // Each successful configure renews the 24-hour lifetime of the stored address.
            getSettings().putLong("com.tracking.manualServerIPTimestamp", System.currentTimeMillis())

            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
            // Retrofit requires a base URL ending in a slash; TrackingApi's paths are resolved
            // against it.
            val retrofit = Retrofit.Builder()
                .baseUrl("http://$inputIP:8765/")
                .client(client)
                .build()
            api = retrofit.create(TrackingApi::class.java)
        }
        
        // Reset failure count and backoff state (protected by lock)
        synchronized(lock) {
            failureCount = 0
            retryDelaySeconds = 1L
            backingOff = false
        }
        if (DebugFlags.enabled) {
            Logger2.logger
        }
        
        // Flush pending data immediately
        synchronized(lock) {
            // The lock is reentrant, so the nested synchronized blocks inside the flush methods do
            // not deadlock; the calls are only enqueued here, not executed.
            flushEvents()
            flushLogs()
        }
    }

    override fun getSettings(): PreferenceStore {
        return getCachedInstance("com.tracking.prefs")
    }

    /**
     * Expired or missing entries are deleted, so the next call also returns an empty string.
     */
    fun getManualServerIp(): String {
        val storedIp = getSettings().getString("com.tracking.manualServerIP", null)
            ?: return ""
        
        val storedTimestamp = getSettings().getLong("com.tracking.manualServerIPTimestamp", 0L)
        val currentTime = System.currentTimeMillis()
        // Equals 86,400,000 ms, which fits in an Int; the comparison is done in Long.
        val twentyFourHoursInMillis = 24 * 60 * 60 * 1000
        
        // A missing timestamp defaults to 0, so the difference is huge and the address counts as
        // expired.
        if (currentTime - storedTimestamp < twentyFourHoursInMillis) {
            return storedIp
        } else {
            if (DebugFlags.enabled) {
                Logger2.logger
            }
            getSettings().remove("com.tracking.manualServerIP")
            getSettings().remove("com.tracking.manualServerIPTimestamp")
            return ""
        }
    }

    /**
     * Internal so that FlushRetryTask can resume uploads after a backoff.
     */
    internal fun flushEvents() {
        val batch = synchronized(lock) {
        // synchronized is inline, so this return leaves flushEvents itself, not just the lambda.
        if (backingOff || pendingEvents.isEmpty() || api == null) return
        if (DebugFlags.enabled) {
            pendingEvents.size
            Logger2.logger
        }
        // The copy lets the send loop run without holding the lock while new events keep arriving.
        val snapshot = pendingEvents.toList()
        pendingEvents.clear()
        saveCachedEvents()
        snapshot
        }
        
        // Sends one request per event, not one batch. EventCallback gets the event for the response.
        for (event in batch) {
            val apiInstance = api ?: continue
            // A top-level key that is not a String makes mapToJson throw, and that event is
            // skipped rather than requeued.
            val json = try {
                mapToJson(event).toString()
            } catch (e: Exception) {
                if (DebugFlags.enabled) {
                    e.localizedMessage
                    Logger2.logger
                }
                continue
            }
            
            apiInstance.sendEvents(
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            ).enqueue(EventCallback(event, 23))
        }
    }

    /**
     * Mirrors flushEvents, but conversion failures are skipped without any debug logging.
     */
    private fun flushLogs() {
        val batch = synchronized(lock) {
        if (backingOff || pendingLogs.isEmpty() || api == null) return
        if (DebugFlags.enabled) {
            pendingLogs.size
            Logger2.logger
        }
        val snapshot = pendingLogs.toList()
        pendingLogs.clear()
        saveCachedLogs()
        snapshot
        }
        
        for (log in batch) {
            val apiInstance = api ?: continue
            val json = try {
                mapToJson(log).toString()
            } catch (e: Exception) {
                continue
            }
            
            val call = apiInstance.sendLogs(
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            )
            val callback = LogCallback()
            // The log is attached before enqueue, so it is already in place when any response
            // arrives.
            callback.log = log
            call.enqueue(callback)
        }
    }

    /**
     * Top-level keys are cast to String; nested map keys are converted with toString in
     * toJsonValue.
     */
    private fun mapToJson(map: Map<*, *>): JSONObject {
        val json = JSONObject()
        for ((key, value) in map) {
            json.put(key as String, toJsonValue(value))
        }
        return json
    }

    private fun toJsonValue(value: Any?): Any {
        return when (value) {
            // Uses JSONObject.NULL because org.json put with a plain null removes the key instead
            // of writing null.
            null -> JSONObject.NULL
            is Map<*, *> -> mapToJson(value.mapKeys { it.key.toString() })
            is List<*> -> {
                val array = JSONArray()
                for (item in value) {
                    array.put(toJsonValue(item))
                }
                array
            }
            is Array<*> -> {
                val array = JSONArray()
                for (item in value) {
                    array.put(toJsonValue(item))
                }
                array
            }
            else -> value
        }
    }
    
    /**
     * Called only while lock is held, from flushEvents.
     */
    private fun saveCachedEvents() {
        val eventsArray = JSONArray()
        for (event in pendingEvents) {
            eventsArray.put(mapToJson(event))
        }
        getSettings().putString("com.tracking.cachedEvents", eventsArray.toString())
    }
    
    private fun saveCachedLogs() {
        val logsArray = JSONArray()
        for (log in pendingLogs) {
            logsArray.put(mapToJson(log))
        }
        getSettings().putString("com.tracking.cachedLogs", logsArray.toString())
    }

    fun isValidIpv4(ipString: String): Boolean {
        val parts = ipString.split(".")
        if (parts.size != 4) return false
        return parts.all { part ->
            val num = part.toIntOrNull()
            // Comparing lengths rejects leading zeros and signs, such as "01", "+1" or "-0".
            num != null && num in 0..255 && part.length == num.toString().length
        }
    }

    /** Sends the queued logs now (the log flush task's body). */
    internal fun flushLogsNow() = flushLogs()
}
