package app.util3

import app.brinotor.BrinoTor
import app.prefs.SettingsProvider
import app.prefs.stringPreference
import app.util4.IntentFactory
import billing.asset.LocalAssetStore
import brivirio.AssetData
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// What WellhubEvents calls under the names it uses.

/** The shared network helpers of the Wellhub client: the HTTP log interceptor and tagged loggers. */
internal object AppServices {
    val interceptorLazy: Lazy<Interceptor>
        get() = Logger2.httpInterceptor

    fun logger(tag: String): Logger2.Log = Logger2.forTag(tag)
}

/**
 * A Wellhub event under the JSON names of its fields (event_type is a CharSequence only so that this
 * function does not clash with the constructor).
 */
fun WellHubEvent(event_type: CharSequence, wellhub_time: String, gpw_id: String): WellHubEvent =
    WellHubEvent(eventType = event_type.toString(), timestamp = wellhub_time, gpwId = gpw_id)

/** Tracks an analytics event. */
fun BrinoTor.logEvent(name: String, params: Map<String, Any?>) = trackEvent(name, params)

/** A string preference of settingsProvider's store. */
fun IntentFactory.preferenceDelegate(settingsProvider: SettingsProvider, key: String, defaultValue: String) =
    stringPreference(settingsProvider, key, defaultValue)

/** The assets stored on this device; null when none were stored. */
val LocalAssetStore.localAssets: List<AssetData>?
    get() = localAssetList

/** Connect timeout in seconds. */
fun OkHttpClient.Builder.b(seconds: Long): OkHttpClient.Builder = connectTimeout(seconds, TimeUnit.SECONDS)

fun OkHttpClient.Builder.a(interceptor: Interceptor): OkHttpClient.Builder = addInterceptor(interceptor)
