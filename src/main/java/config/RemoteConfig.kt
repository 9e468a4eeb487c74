/*
 * Reads typed remote configuration values for an issue id and key from the analytics SDK. It
 * returns the caller's fallback whenever the SDK has not initialized successfully, has no entry
 * for the id, or holds no value of the requested type. getObject and getList build on getString
 * and parse its JSON with one lazily created Gson. The suspend waitFor helpers poll readyFlag
 * every 200 ms before reading, and each has its own limit on how long it waits.
 */
package config

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsHelper
import analytics.InitState
import app.crash.ConfigSource
import app.locale.LanguageManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay

object RemoteConfig : ConfigSource {

    /**
     * Polled by the waitFor functions; only a value of true counts as ready, so false and null
     * both keep them waiting.
     */
    val readyFlag = MutableLiveData(false)

    /** The A/B topics the app has read (attached to crash reports); empty before the SDK started. */
    val topicId: String
        get() = AnalyticsHelper.sdk?.topicId ?: ""
    var initialized = false

    private val gson = lazy { Gson() }

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others launched in this
     * scope, and they run on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Polls up to 10 times, 500 ms apart, until the language manager is initialized.
    suspend fun waitWhileActive() {
        // Returns early once the language manager is initialized; after ten failed checks (about 5
        // s) it falls through the same way, so the caller cannot tell which case happened.
        repeat(10) {
            if (LanguageManager.instance.initialized) return
            delay(500)
        }
        return
    }

    var cachedValue = ""

    fun getBoolean(idIssue: String, inputKey: String, fallback: Boolean): Boolean {
        // Each check below returns the fallback: the SDK has not initialized successfully, there
        // is no SDK, there is no entry for idIssue, or no Boolean is stored under inputKey in the
        // entry's section.
        if (AnalyticsHelper.state != InitState.INIT_SUCCESSFUL) {
            return fallback
        }

        val sdk = AnalyticsHelper.sdk
        if (sdk == null) {
            return fallback
        }
        val entry=sdk.findEntry(idIssue) ?: run {
            return fallback
        }

        val value = entry.store.get(Boolean::class.java, entry.section, inputKey) ?: run {
            return fallback
        }

        val result = value

        return result
    }

    fun <T> getObject(clazz: Class<T>, idIssue: String, inputKey: String): T {
        // An empty string, whether stored or the default, yields a fresh instance from clazz's
        // no-argument constructor; this newInstance call is outside the try, so a class without
        // such a constructor throws.
        val jsonString = getString(idIssue, inputKey, "")
        if (TextUtils.isEmpty(jsonString)) {
            val instance = clazz.newInstance()
            return instance
        }

        return try {

            // Malformed JSON or a JSON null also fall back to a new instance.
            gson.value.fromJson(
                jsonString,
                TypeToken.get(clazz)
            ) ?: clazz.newInstance()
        } catch (_: Exception) {
            clazz.newInstance()
        }
    }

    fun getList(
        idIssue: String,
        inputKey: String,
        typeToken: TypeToken<*>,
        list: List<*>?
    ): Any? {
        // The list argument comes back unchanged for empty, blank or unparsable JSON, so passing
        // null makes null the fallback; the caller must cast the Any? result itself.
        val jsonString = getString(idIssue, inputKey, "")
        if (TextUtils.isEmpty(jsonString)) {
            return list
        }

        return try {

            val value = gson.value
            val parsed = if(jsonString.isNotBlank()) try {
                value.fromJson<Any>(jsonString, typeToken.type)
            } catch(_: Exception) { null } else { null }
            parsed ?: list
        } catch (_: Exception) {
            list
        }
    }

    /**
     * Same fallback rules as getBoolean, applied to a stored Double.
     */
    fun getDouble(idIssue: String, inputKey: String, fallback: Double): Double {

        if (AnalyticsHelper.state != InitState.INIT_SUCCESSFUL) {

            return fallback
        }

        val sdk = AnalyticsHelper.sdk
        val entry = sdk?.findEntry(idIssue)
        if (entry == null) {

            return fallback
        }

        val value = entry.store.get(Double::class.java, entry.section, inputKey)

        if (value == null) {
            return fallback
        }

        val result = value

        return result
    }

    /**
     * With an empty defaultValue, a missing value looks the same as a stored empty string, which
     * getObject and getList rely on.
     */
    fun getString(idIssue: String, inputKey: String, defaultValue: String): String {

        if (AnalyticsHelper.state != InitState.INIT_SUCCESSFUL) {

            return defaultValue
        }

        val sdk = AnalyticsHelper.sdk
        val entry = sdk?.findEntry(idIssue)
        if (entry == null) {
            return defaultValue
        }

        val valueStr = entry.store.get(String::class.java, entry.section, inputKey)
        if (valueStr == null) {
            return defaultValue
        }

        val result= valueStr

        return result
    }

    // Checks readiness up to 21 times, 200 ms apart, before giving up with the fallback.
    suspend fun waitForBoolean(idIssue: String, inputKey: String, fallback: Boolean): Boolean {
        // Each round checks and then waits, so a flag that never turns true costs 21 × 200 ms =
        // 4.2 s before the fallback is returned.
        repeat(21) {
            if (readyFlag.value == true) {
                return getBoolean(idIssue, inputKey, fallback)
            }
            delay(200)
        }

        return fallback
    }

    suspend fun waitForString(idIssue: String, inputKey: String, defaultValue: String): String {
        // There is no limit: if readyFlag never becomes true, this suspends until its coroutine is
        // cancelled.
        while (readyFlag.value != true) {
            delay(200)
        }
        return getString(idIssue, inputKey, defaultValue)
    }

    // A negative count waits until ready without a limit.
    suspend fun waitForCount(count: Int) {
        // With count 3 it allows three 200 ms waits (600 ms) and then stops; count 0 returns at
        // once; in neither case does it report whether ready was reached.
        var repeatCount = 0
        val condition = count >= 0
        while (readyFlag.value != true) {
            if (condition) {
                if (repeatCount >= count) break
                delay(200)
                repeatCount++
            } else {
                delay(200)
            }
        }
    }
}
