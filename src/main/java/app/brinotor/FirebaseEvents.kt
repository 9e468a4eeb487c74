package app.brinotor

import android.os.Bundle
import app.context.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs this string as a Firebase Analytics event with [params]; numbers, booleans and strings
 * keep their type, other values are sent as text.
 */
fun String.logFirebaseEvent(params: Map<String, Any?> = emptyMap()) {
    val bundle = Bundle()
    params.forEach { (key, value) ->
        when (value) {
            null -> {}
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
    FirebaseAnalytics.getInstance(AppContext.get()).logEvent(this, bundle)
}
