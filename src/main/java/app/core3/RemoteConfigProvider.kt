/*
 * Supplies the account login layer with its settings: consent state, login URL, identifiers and
 * key values read from remote config under the "App", "Server", "BP" path. The two key getters
 * pass their config strings through clarifyTruncated with lengths 16 and 32, and return an empty
 * string when it gives null. submitLogin suspends twice, first until HabitSyncManager reports sync
 * done, then for a step scheduled through Helpers.schedule. Each wait resumes through a
 * BillingCallback that wraps the continuation. The companion forwards events to BrinoTor and
 * writes each event name to the Crashlytics log.
 */
package app.core3

import app.billing.callback.BillingCallback
import app.billing.callback.LoginExInfoBody
import app.account.AccountConfig as LoginConfig
import android.os.Looper
import kotlinx.coroutines.suspendCancellableCoroutine
import life.enerjoy.utils.LEPackageUtils
import org.json.JSONObject
import app.auth.LoginResult
import app.analytics2.AnalyticsParams
import app.brinotor.BrinoTor
import app.sync.HabitSyncManager
import app.util.Helpers
import ads.identifier.getCuidSuspend
import ads.identifier.getGaidSuspend
import analytics.AnalyticsHelper
import remoteconfig.RemoteConfigReader
import gdpr.consent.GdprState as ConsentState
import gdpr.consent.GdprConsent
import com.google.gson.reflect.TypeToken


class RemoteConfigProvider(@JvmField val kind: Int) : LoginConfig {

    override fun isEnabled(): Boolean = true

    /**
     * Only the exact ACCEPTED consent state counts; every other state gives false.
     */
    override fun isAccepted(): Boolean =
        GdprConsent.state == ConsentState.ACCEPTED


    override fun getLoginUrl(): String = getBaseUrl() + "bp/user/login"

    /**
     * The id from getCuidSuspend is passed through as returned, so it may be null.
     */
    override suspend fun fetchLoginSettings(): String? = getCuidSuspend().id

    override suspend fun fetchSessionToken(): String? = getGaidSuspend().id

    override suspend fun buildDeviceParams(): HashMap<String, String> {
        // Copying into a new HashMap means adding ap_device_id leaves the map from buildParams
        // unchanged.
        val params = HashMap(AnalyticsParams.buildParams())
        // A missing session id becomes an empty string, so every value stays a String.
        params["ap_device_id"] = AnalyticsHelper.getSessionId() ?: ""
        return params
    }

    override suspend fun submitLogin(result: Boolean, jsonObject: JSONObject): LoginResult {
        com.google.gson.Gson().fromJson(jsonObject.toString(), TypeToken.get(LoginExInfoBody::class.java)) as LoginExInfoBody
        // Suspends until sync is done, and the resumed value is taken as the LoginResult of this
        // login.
        val syncResult = suspendCancellableCoroutine<LoginResult> { continuation ->
            HabitSyncManager.runWhenSyncDone(BillingCallback(continuation as kotlinx.coroutines.CancellableContinuation<Any?>, 0))
        }
        // Any result other than Success is returned at once, and the second wait is skipped.
        if (syncResult != LoginResult.Success) {
            return syncResult
        }
        // The resumed value is discarded, and Success is returned once this wait ends.
        suspendCancellableCoroutine<Any?> { continuation ->
            Helpers.schedule(BillingCallback(continuation as kotlinx.coroutines.CancellableContinuation<Any?>, 1), 3)
        }
        return LoginResult.Success
    }

    /**
     * The login params are returned unchanged.
     */
    override fun processLoginParams(originalLoginParamJson: String) = originalLoginParamJson

    override fun getBaseUrl(): String = RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl")

    override fun getBaseUrlKey(): String = RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl")

    override fun getEncryptedKey(): String {
        // For example, a clarified value of 20 characters yields its last 4, while one of 10
        // characters is returned whole.
        val key = clarifyTruncated(16, RemoteConfigReader.getString("App", "Server", "BP", "EncryptedKey"))
        return key ?: ""
    }

    override fun getSignKey(): String {
        // Here 32 is the largest length clarifyTruncated accepts.
        val key = clarifyTruncated(32, RemoteConfigReader.getString("App", "Server", "BP", "SignKey"))
        return key ?: ""
    }

    override fun getKeyId(): String = RemoteConfigReader.getString("App", "Server", "BP", "KeyID")

    override fun getAppIdKey(): String = RemoteConfigReader.getString("App", "Server", "BP", "AppID")

    override fun getGoogleClientId(): String = RemoteConfigReader.getString("App", "Account", "GoogleClientID")

    companion object {
        // Lengths outside 1..32 give null; a clarified value longer than the length loses its first `length` characters
        @JvmStatic
        fun clarifyTruncated(length: Int, value: String): String? {
            if (length > 32 || length <= 0) {
                return null
            }
            val substring = LEPackageUtils.clarifyString(value)
            if (substring.length <= length) {
                return substring
            }
            return substring.substring(length)
        }

        @JvmStatic
        fun logEvent(name: String, properties: Map<*, *>) {
            BrinoTor.logEvent(name, properties)
            // Only the name reaches the Crashlytics log, not the properties.
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("event: $name")
        }

        /** Logs an event without properties. */
        @JvmStatic
        fun logEvent(name: String, properties: Nothing?) = logEvent(name, emptyMap<Any, Any>())

        @JvmStatic
        fun logEventWithParams(name: String, vararg properties: String) {
            // For example, ("a", "1", "b", "2") is tracked as {a=1, b=2}, while three arguments
            // track nothing.
            val length = properties.size
            // properties are key/value pairs; an odd count is only logged, not tracked
            if (length % 2 == 0) {
                val map = HashMap<String, String>()
                for (index in 0 until length step 2) {
                    // If a key repeats, the later value overwrites the earlier one.
                    map[properties[index]] = properties[index + 1]
                }
                BrinoTor.logEvent(name, map)
            }
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("event: $name")
        }

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    }
}
