/*
 * Turns an AppsFlyer deep link result into a map holding the status name plus either the found
 * link's value and click-event fields or the error name. The map is only used in a debug log. Any
 * entry in DeepLinkState.handledLinks then causes a throw. The outer runCatching catches it and
 * logs a debug line, so no exception leaves onDeepLinking.
 */
package app.attribution

import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

import debug.DebugFlags
import app.util3.Logger2

import org.json.JSONObject

/**
 * Handles AppsFlyer deep link results.
 */
class DeepLinkResultHandler : DeepLinkListener {
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        runCatching {
            val data = mutableMapOf<String, Any>()
            data["status"] = deepLinkResult.status.name
            when (deepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    val deepLink = deepLinkResult.deepLink
                    val deepLinkValue: String? = deepLink?.deepLinkValue
                    if (!deepLinkValue.isNullOrEmpty()) {
                        data["deep_link_value"] = deepLinkValue
                    }
                    val clickEvent = deepLink?.clickEvent
                    clickEvent?.also {
                        val keys: Iterator<String>? = it.keys()
                        // Click-event keys are written after status and deep_link_value, so a key
                        // named "status" replaces the status name.
                        keys?.forEach { key ->
                            val value = it.opt(key)
                            // JSONObject.NULL marks JSON nulls, and those are skipped along with
                            // Kotlin nulls.
                            if (value != null && value != JSONObject.NULL) {
                                data[key] = value
                            }
                        }
                    }
                }

                DeepLinkResult.Status.NOT_FOUND -> {
                    // Nothing to add for a missing deep link
                }

                DeepLinkResult.Status.ERROR -> {
                    // Reading the name inside runCatching turns a missing error into "UNKNOWN"
                    // instead of a failure.
                    val error = runCatching { deepLinkResult.error.name }.getOrDefault("UNKNOWN")
                    data["error"] = error
                }
            }
            if (DebugFlags.enabled) {
                Logger2.d(
                    "<= AF DeepLinkFramework Process deepLinks=${
                        DeepLinkState.handledLinks.size
                    }, data=$data"
                )
            }
            val handlers = DeepLinkState.handledLinks.iterator()
            // Any registered entry fails the type check
            if (handlers.hasNext()) {
                // A null first entry gives NullPointerException and any other entry gives
                // ClassCastException. onFailure below catches both.
                if (handlers.next() == null) throw NullPointerException()
                throw ClassCastException()
            }
        }.onFailure {
            if (DebugFlags.enabled) Logger2.d("AF DeepLinkFramework process failed")
        }
    }
}
