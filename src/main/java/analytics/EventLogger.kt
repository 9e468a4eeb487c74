package analytics

import android.os.Bundle
import app.analytics.AnalyticsHolder
import app.brinotor.BrinoTor
import app.util3.Logger2

/**
 * The app's analytics events. While [enabled] (the privacy consent, the same flag as the custom
 * tracker's, BrinoTor.enabled) each event goes to Firebase Analytics with its parameters; otherwise
 * it is dropped.
 */
object EventLogger {

    @JvmStatic
    var enabled: Boolean
        get() = BrinoTor.enabled
        set(value) {
            BrinoTor.enabled = value
        }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        if (!enabled) return
        val bundle = Bundle()
        params?.forEach { (key, value) ->
            when (value) {
                null -> {}
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        Logger2.forTag("EventLogger").d("$name $params")
        AnalyticsHolder.firebaseAnalytics.logEvent(name, bundle)
    }

    @JvmStatic
    @JvmOverloads
    fun log(name: String, params: Map<String, Any?>? = null) = logEvent(name, params)
}
