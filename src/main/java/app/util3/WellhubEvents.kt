/*
 * Sends usage events for a linked user to a remote events endpoint through Retrofit, and records
 * each attempt and its outcome with BrinoTor.trackEvent and the Crashlytics log. trackEvent
 * launches sendEvent on a background IO scope and returns at once. sendEvent reads the user id
 * stored under "uid" in the getSettings store and stops early when there is nothing to report.
 * Otherwise it posts a single event and records whether it succeeded or failed.
 */
package app.util3

import app.brinotor.BrinoTor
import debug.DebugFlags
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.stringPreference
import brivirio.AssetData
import billing.asset.LocalAssetStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import remoteconfig.RemoteConfigReader
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.Instant
import java.util.concurrent.TimeUnit
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object WellhubEvents : SettingsProvider {

    /**
     * Created on the first trackEvent call; its IO dispatcher keeps the network call off the
     * caller's thread.
     */
    val lazyCache: Lazy<CoroutineScope> = lazy { CoroutineScope(Dispatchers.IO) }

    /**
     * An empty string means no linked user, and sendEvent then returns without sending anything.
     */
    var wellhubUserId: String by stringPreference(owner = WellhubEvents,
        key = "uid",
        defValue = "")

    /**
     * Being lazy, it reads retrofit only on first use, after the object's initializer has built
     * it, even though it is declared first.
     */
    val lazyRetrofitService: Lazy<WellHubEventApi> = lazy { retrofit.create(WellHubEventApi::class.java) }

    /**
     * The API key is read from remote config once, when this property initializes, so later config
     * changes never reach the interceptor.
     */
    val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.wellness.gympass.com/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .addInterceptor(interceptor = Logger2.httpInterceptor.value)
                .addInterceptor(
                    interceptor = AuthInterceptor(
                        token = RemoteConfigReader.getString(
                        "App",
                        "Wellhub",
                        "ApiKey"
                    )
                ))
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /**
     * On an early return nothing is tracked; otherwise it tracks Wellhub_Event, then either
     * Wellhub_Event_Success or Wellhub_Event_Failed, and exceptions from the post are caught.
     */
    suspend fun sendEvent(eventType: String) {
        val gpwId: String = wellhubUserId
        // Nothing to report without a linked Wellhub user
        if (gpwId == "") {
            if (DebugFlags.enabled) Logger2.forTag(tag = "Wellhub")
            return
        }

        val wellhubAsset: AssetData? = LocalAssetStore.localAssetList?.find { it.platform == "wellhub" }
        // A missing local list, or no asset whose platform is "wellhub", counts as zero validity,
        // so the send is skipped.
        val validSeconds: Long = if (wellhubAsset != null) wellhubAsset.validSeconds else 0

        // Nothing to report when the Wellhub asset has no remaining validity
        if (validSeconds <= 0) {
            if (DebugFlags.enabled) Logger2.forTag(tag = "Wellhub")
            return
        }

        // ISO_INSTANT in UTC gives a string ending in Z; the same value goes into the request body
        // and every tracked map, so they match.
        val timestamp: String = DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC).format(Instant.now())
        val wellhubEvent: WellHubEvent = WellHubEvent(
            eventType = eventType,
            timestamp = timestamp,
            gpwId = gpwId
        )
        val map: Map<String, String> = mapOf(
            "Event_Type" to eventType,
            "Wellhub_Time" to timestamp,
            "GPW_Id" to gpwId
        )
        BrinoTor.trackEvent("Wellhub_Event", map)
        FirebaseCrashlytics.getInstance().log("event: " + "Wellhub_Event")

        try {
            // The list holds one event; a non-2xx status is not thrown but handled below as a
            // failure.
            val response = lazyRetrofitService.value.postEvents(events = listOf(element = wellhubEvent))
            if (response.isSuccessful) {
                if (DebugFlags.enabled) Logger2.forTag(tag = "Wellhub")

                val params: Map<String, String> = mapOf(
                    "Event_Type" to eventType,
                    "Wellhub_Time" to timestamp,
                    "GPW_Id" to gpwId
                )
                BrinoTor.trackEvent("Wellhub_Event_Success", params)
                FirebaseCrashlytics.getInstance().log("event: " + "Wellhub_Event_Success")
                return
            }

            val code: Int = response.code()
            val errorBody: okhttp3.ResponseBody? = response.errorBody()

            // A missing error body prints as null; for example, a 500 with no body gives "code:
            // 500 errorMsg:null".
            val message: String = "code: " + code + " errorMsg:" + errorBody?.string()
            if (DebugFlags.enabled) Logger2.forTag("Wellhub")

            val params: Map<String, String?> = mapOf(
                "Event_Type" to eventType,
                "Wellhub_Time" to timestamp,
                "GPW_Id" to gpwId,
                "ErrorMessage" to message
            )
            BrinoTor.trackEvent("Wellhub_Event_Failed", params)
            FirebaseCrashlytics.getInstance().log("event: " + "Wellhub_Event_Failed")
        } catch (e: Exception) {
            // Network errors and response conversion errors land here and are tracked under the
            // same failure event name as HTTP errors.
            val message: String = "exception: " + e.message

            if (DebugFlags.enabled) Logger2.forTag("Wellhub")

            val params: Map<String, String?> = mapOf(
                "Event_Type" to eventType,
                "Wellhub_Time" to timestamp,
                "GPW_Id" to gpwId,
                "ErrorMessage" to message
            )
            BrinoTor.trackEvent("Wellhub_Event_Failed", params)
            FirebaseCrashlytics.getInstance().log("event: " + "Wellhub_Event_Failed")
        }
    }

    fun trackEvent(eventType: String) {
        if (DebugFlags.enabled) Logger2.forTag(tag = "Wellhub")
        // The caller gets no result; outcomes show up only in the tracked events.
        lazyCache.value.launch {
            sendEvent(eventType)
        }
    }

    /**
     * This names the preference store that backs wellhubUserId.
     */
    override fun getSettings(): PreferenceStore = PreferenceStore
            .getCachedInstance("wellhub")
}
