/*
 * Sends analytics events, consent changes and user attributes to an A/B testing SDK, but only
 * after the volatile state reads INIT_SUCCESSFUL. Each public call checks that state, builds a
 * request from the SDK's tracker or service registry, and hands a task to ExecutorHolder.execute
 * rather than running inline. The same applies to getSessionId: before success it returns null and
 * the other calls do nothing. The shared state is state and sdk, so calls made before
 * initialization finishes are dropped, not buffered.
 */
package analytics

import android.os.SystemClock

import alarm.support.AlarmHelper
import abtesting.AttributeMaps
import abtesting.ConsentSetting
import abtesting.SdkRequest
import abtesting.AttributeUpdate
import abtesting.EventTask
import abtesting.SdkTask
import app.handler.ExecutorHolder
import abtesting.SdkClient
import abtesting.SdkOptions
import app.support2.LoadStatus
import abtesting.StartTask
import abtesting.AbTestingSdk
import abtesting.ServiceHolder
import abtesting.AttributeStore
import life.enerjoy.alarm.app.AlarmApplication
import prefs.SettingsStore

import java.util.LinkedHashMap

object AnalyticsHelper {

    lateinit var application: AlarmApplication

    /**
     * Volatile so that a write made on one thread is seen by callers checking it on other threads.
     */
    @Volatile
    var state = InitState.NOT_INIT_YET
    /**
     * Monotonic milliseconds since boot, so changes to the wall clock do not affect it; set by
     * initialize.
     */
    var startTime = 0L
    var sdk: AbTestingSdk? = null

    val dispatcher = AlarmHelper(9, false)
    val options = SettingsStore("ts_base.options")
    val registry: MutableMap<String, Any> = LinkedHashMap()

    fun getSessionId(): String? {

        if (state != InitState.INIT_SUCCESSFUL) {
            return null
        }

        // Still null if state is successful but sdk was never assigned.
        return sdk?.sessionId
    }

    @JvmStatic
    fun logEvent(etKey: String) {

        // Events sent before initialization succeeds are discarded silently.
        if (state != InitState.INIT_SUCCESSFUL) {
            return
        }

        val tracker = sdk?.eventTracker()

        if (tracker != null) {
            // The parameter-less overload passes null where the other passes params; both use the
            // same task kind.
            val request = SdkRequest(null, etKey, null, 6)
            ExecutorHolder.execute(EventTask(3, request, tracker))
        }
    }

    /** Logs the event [etKey] with its parameters [params]. */
    fun logEvent(etKey: String, params: Map<String, Any?>?) {

        if (state != InitState.INIT_SUCCESSFUL) {
            return
        }

        val tracker = sdk?.eventTracker()

        if (tracker != null) {
            val request = SdkRequest(null, etKey, params, 6)
            ExecutorHolder.execute(EventTask(3, request, tracker))
        }
    }

    /** Logs the event [event] (the same as logEvent). */
    fun track(event: String) = logEvent(event)

    fun setConsent(enabled: Boolean) {

        if (state != InitState.INIT_SUCCESSFUL) {
            return
        }

        // If the registry is null the consent change is dropped with no retry.
        val services = ServiceHolder.instance.serviceRegistry()
        if (services != null) {
            // Enabling consent maps to LoadStatus.PENDING and disabling to LoadStatus.EMPTY.
            val request = SdkRequest(services.client as SdkClient, services.options as SdkOptions)
            (request.delegate as ConsentSetting).value =
                if (enabled) {
                    LoadStatus.PENDING
                } else {
                    LoadStatus.EMPTY
                }
            ExecutorHolder.execute(SdkTask(request, 4))
        }
    }

    fun trackAttributes(attrMap: Map<String, Any>) {

        if (state != InitState.INIT_SUCCESSFUL) {
            return
        }

        val tracker = sdk?.attributeTracker()
        if (tracker != null) {

            val settings = AttributeUpdate(tracker.store as AttributeStore)

            // Values are split by type: a String goes to strings, any Number is widened to Double
            // (Int 5 becomes 5.0, and a large Long may lose precision), a Boolean goes to
            // booleans, and any other type is skipped without error.
            for (entry in attrMap.entries) {
                val key = entry.key
                when (val value = entry.value) {
                    is String -> {
                        ((settings.attributes as AttributeMaps).strings as HashMap<String, String>)[key] = value
                    }
                    is Number -> {
                        ((settings.attributes as AttributeMaps).numbers as HashMap<String, Double>)[key] = value.toDouble()
                    }
                    is Boolean -> {
                        ((settings.attributes as AttributeMaps).booleans as HashMap<String, Boolean>)[key] = value
                    }
                }
            }
            // All attributes from the map go out together in one task after the loop.
            ExecutorHolder.execute(SdkTask(settings, 3))
        }
    }

    fun initialize() {

        // There is no state check here, so a second call resets startTime and queues both start
        // tasks again.
        startTime = SystemClock.elapsedRealtime()

        ExecutorHolder.execute(StartTask(dispatcher, 0))

        // The two start tasks are queued in order 0 then 1; the order in which they run depends on
        // the executor.
        ExecutorHolder.execute(StartTask(dispatcher, 1))
    }
}
