// Stand-in for the outside analytics and A/B-testing SDK that the app wraps (AnalyticsHelper,
// RemoteConfig); the SDK is not rebuilt here. Nothing is sent anywhere: events and user attributes
// are kept in memory and written to the debug log, and the A/B configuration is read from a local
// preferences file ("abtesting_config", keys "topic/key"), empty at first, so every lookup gives
// the app's own fallback. Only the members the app calls.
package abtesting

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.context.AppContext
import java.util.Collections
import java.util.UUID

/** Hears how the SDK's start-up went. */
interface SdkListener {
    fun onInitialized(sdk: AbTestingSdk)

    fun onInitFailed(error: Throwable)

    fun onConfigReady(sdk: AbTestingSdk)
}

/** The started SDK: its session, trackers and A/B configuration. */
class AbTestingSdk private constructor(context: Context) {

    /** The id of this app session. */
    val sessionId: String = UUID.randomUUID().toString()

    private val configStore = ConfigStore(context.getSharedPreferences("abtesting_config", Context.MODE_PRIVATE))
    private val events = EventTracker()
    private val attributes = AttributeTracker()
    private val lookedUpTopics: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** The consent the app gave (its own status value); null before any. */
    @Volatile
    var consent: Any? = null

    fun eventTracker(): EventTracker = events

    fun attributeTracker(): AttributeTracker = attributes

    /** The configuration entry of an A/B topic. */
    fun findEntry(topicId: String): ConfigEntry {
        lookedUpTopics.add(topicId)
        return ConfigEntry(topicId, configStore)
    }

    /** The topics the app has read, comma separated (attached to crash reports). */
    val topicId: String
        get() = synchronized(lookedUpTopics) { lookedUpTopics.joinToString(",") }

    companion object {
        @Volatile
        @JvmStatic
        var instance: AbTestingSdk? = null
            private set

        @JvmStatic
        @Synchronized
        fun start(context: Context): AbTestingSdk = instance ?: AbTestingSdk(context.applicationContext).also { instance = it }
    }
}

/** One topic's values in the configuration store. */
class ConfigEntry(val section: String, val store: ConfigStore)

class ConfigStore(private val prefs: SharedPreferences) {
    /** The value of key in section as type (Boolean, Double, Int, Long or String); null when not set. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>, section: String, key: String): T? {
        val raw = prefs.all["$section/$key"] ?: return null
        val value: Any? = when (type) {
            java.lang.Boolean.TYPE, java.lang.Boolean::class.java -> raw as? Boolean ?: raw.toString().toBooleanStrictOrNull()
            java.lang.Double.TYPE, java.lang.Double::class.java -> (raw as? Number)?.toDouble() ?: raw.toString().toDoubleOrNull()
            java.lang.Integer.TYPE, java.lang.Integer::class.java -> (raw as? Number)?.toInt() ?: raw.toString().toIntOrNull()
            java.lang.Long.TYPE, java.lang.Long::class.java -> (raw as? Number)?.toLong() ?: raw.toString().toLongOrNull()
            String::class.java -> raw.toString()
            else -> raw
        }
        return value as T?
    }
}

/** Records the app's events (kept in memory, written to the debug log). */
class EventTracker {
    val events: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun track(name: String, params: Map<String, Any?>?) {
        events.add(name)
        Log.d("AbTestingSdk", "event $name $params")
    }
}

/** The user attributes the app set. */
class AttributeStore {
    val values: MutableMap<String, Any> = Collections.synchronizedMap(LinkedHashMap())
}

class AttributeTracker {
    val store = AttributeStore()
}

/** New attribute values by type, applied to the store by SdkTask kind 3. */
class AttributeMaps {
    val strings = HashMap<String, String>()
    val numbers = HashMap<String, Double>()
    val booleans = HashMap<String, Boolean>()
}

class AttributeUpdate(val store: AttributeStore) {
    val attributes = AttributeMaps()

    fun apply() {
        store.values.putAll(attributes.strings)
        store.values.putAll(attributes.numbers)
        store.values.putAll(attributes.booleans)
        Log.d("AbTestingSdk", "attributes ${store.values}")
    }
}

/** The SDK's client and options once it is started. */
class SdkClient(val sdk: AbTestingSdk)

/** What the app hands the SDK at start-up: its configuration store and whether to log verbosely. */
class SdkOptions {
    var config: Any? = null
    var debug: Boolean = false
}

class SdkServices(val client: Any, val options: Any)

/** Where the SDK's services are found; serviceRegistry() is null before start-up. */
class ServiceHolder {
    fun serviceRegistry(): SdkServices? = AbTestingSdk.instance?.let { SdkServices(SdkClient(it), SdkOptions()) }

    companion object {
        @JvmField
        val instance = ServiceHolder()
    }
}

/** The consent value a request carries. */
class ConsentSetting {
    @Volatile
    var value: Any? = null
}

/** An event (name and parameters) or a consent change for the SDK. */
class SdkRequest {
    val name: String?
    val params: Map<String, Any?>?
    val client: SdkClient?
    val delegate = ConsentSetting()

    constructor(target: Any?, name: String, params: Map<String, Any?>?, flags: Int) {
        this.name = name
        this.params = params
        this.client = null
    }

    constructor(client: SdkClient, options: SdkOptions) {
        this.name = null
        this.params = null
        this.client = client
    }
}

/** Sends an event request to a tracker (kind 3). */
class EventTask(private val kind: Int, private val request: SdkRequest, private val tracker: EventTracker) : Runnable {
    override fun run() {
        tracker.track(request.name ?: return, request.params)
    }
}

/** SDK work: kind 3 applies an AttributeUpdate, kind 4 applies the consent of an SdkRequest. */
class SdkTask(private val payload: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (payload as AttributeUpdate).apply()
            4 -> {
                val request = payload as SdkRequest
                request.client?.sdk?.consent = request.delegate.value
            }
        }
    }
}

/** The SDK's start-up steps: 0 starts it, 1 makes its configuration ready; both report to listener. */
class StartTask(private val listener: SdkListener, private val step: Int) : Runnable {
    override fun run() {
        try {
            when (step) {
                0 -> listener.onInitialized(AbTestingSdk.start(AppContext.get()))
                else -> AbTestingSdk.instance?.let { listener.onConfigReady(it) }
            }
        } catch (e: Exception) {
            listener.onInitFailed(e)
        }
    }
}
