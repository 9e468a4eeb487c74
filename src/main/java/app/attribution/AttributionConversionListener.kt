/*
 * Handles AppsFlyer attribution callbacks. A successful conversion map is turned into JSON and
 * saved under KEY_AF_DATA in DeepLinkState.lazyTracker. It then logs a filtered
 * AppsFlyerDeepLinkEvent, throttled by a stored fetch time, and an AppsFlyerCallbackResult event
 * that is never throttled. Last, it sends a broadcast limited to this app's package. If
 * DeepLinkState.pendingLinks has any entry, onConversionDataSuccess throws before storing
 * anything. Failures only log an event or a debug line.
 */
package app.attribution

import android.content.Intent

import com.appsflyer.AppsFlyerConversionListener

import app.core3.RemoteConfigProvider
import debug.DebugFlags
import errors.BuilderAppender
import helpers.application
import app.util3.Logger2

import kotlin.math.abs

import org.json.JSONObject

/**
 * Receives AppsFlyer conversion data, stores it locally and reports it.
 */
class AttributionConversionListener : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // A null or empty map returns at once, so nothing is stored, logged or broadcast.
        if (data.isNullOrEmpty()) return
        if (DebugFlags.enabled) {
            Logger2.d("AF Main onConversionDataSuccess pendingLinks=${DeepLinkState.pendingLinks.size}, callback=$data")
        }
        val pendingLinks = DeepLinkState.pendingLinks.iterator()
        // Any pending entry cannot be processed and fails here
        if (pendingLinks.hasNext()) {
            // This throws the value built by BuilderAppender.unexpectedElement before anything is
            // written.
            throw BuilderAppender.unexpectedElement(pendingLinks)
        }

        // write key_data to local
        val dataStr = try {
            JSONObject(data).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        DeepLinkState.lazyTracker.value.putString("KEY_AF_DATA", dataStr)
        if (DebugFlags.enabled) Logger2.d("AF Main onConversionDataSuccess data=$dataStr")

        val conversionEventData = mutableMapOf<String, Any>()
        conversionEventData["original_value"] = dataStr
        val filterKey = arrayOf(
            "af_status",
            "media_source",
            "af_c_id",
            "campaign",
            "agency",
            "af_siteid"
        )
        for (key in filterKey) {
            val value = data[key]
            // Only non-empty String values are copied, so a numeric or blank campaign is left out
            // of the event.
            if (value is String && value.isNotEmpty()) {
                conversionEventData[key] = value
            }
        }
        val lastFetchTime = DeepLinkState.lazyTracker.value.getLong("KEY_FETCH_FINISH_TIME", 0L)
        val currentTime = System.currentTimeMillis()
        // Both times are from currentTimeMillis, so the 43200 limit is in milliseconds. abs also
        // lets the check pass when the clock has moved backwards. On the first run the stored
        // value is 0, so the event fires.
        if (abs(currentTime - lastFetchTime) >= 43200L) {
            if (application.eventTracker != null) {
                RemoteConfigProvider.logEvent("AppsFlyerDeepLinkEvent", conversionEventData)
            }
            // The timestamp is updated even when eventTracker is null and no event was logged.
            DeepLinkState.lazyTracker.value.putLong("KEY_FETCH_FINISH_TIME", currentTime)
        }

        // report result message
        val message = mutableMapOf<String, Any>()
        message["result"] = dataStr
        val resultKeys = arrayOf(
            "af_adset_id",
            "af_adset",
        )
        for (key in resultKeys) {
            val value = data[key]
            if (value is String && value.isNotEmpty()) {
                message[key] = value
            }
        }
        if (application.eventTracker != null) {
            RemoteConfigProvider.logEvent("AppsFlyerCallbackResult", message)
        }

        // Setting the package limits delivery to this app. The permission string means receivers
        // must hold that permission.
        application.sendBroadcast(
            Intent("le_action_af_result").apply {
                `package` = application.packageName
            },
            "${application.packageName}.permission.LE_FRAMEWORK",
        )
    }

    override fun onConversionDataFail(error: String?) {
        if (application.eventTracker != null) {
            RemoteConfigProvider.logEvent("AppsFlyerCallbackFailed", null)
        }
        if (DebugFlags.enabled) Logger2.d("AF Main onConversionDataFail error=$error")
    }

    override fun onAppOpenAttribution(map: MutableMap<String, String>) {
        if (DebugFlags.enabled) Logger2.d("AF Main onAppOpenAttribution data=$map")
    }

    override fun onAttributionFailure(s: String) {
        if (DebugFlags.enabled) Logger2.d("AF Main onAttributionFailure error=$s")
    }
}
