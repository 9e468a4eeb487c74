/*
 * Builds the string map of identifiers and attribution fields sent with analytics requests.
 * buildParams first reads attribution on the main thread, then fills each key from a helper: a
 * stored random segment id, suspend lookups for cuid and gaid, the AppsFlyer UID, a cached version
 * name and values from DeviceInfo. The segment id and the version name are kept in PreferenceStore
 * and SharedHelpers so later calls reuse them. Missing values become empty strings or "unknown",
 * so every key is present.
 */
package app.analytics2

import android.content.pm.PackageManager
import android.text.TextUtils
import app.attribution.AttributionInfo
import app.attribution.LazyConstants
import app.attribution.AttributionState
import app.billing.ServiceFactory
import app.device.DeviceInfo
import app.prefs.PreferenceStore
import app.support.SharedHelpers
import app.ui.callbacks.StartupTask
import ads.identifier.getCuidSuspend
import ads.identifier.getGaidSuspend
import com.appsflyer.AppsFlyerLib
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.app.AlarmApplication

object AnalyticsParams {

    /**
     * The lazy uses NONE mode, so the store is built on first read and no lock guards that first
     * read.
     */
    private val prefsLazy: Lazy<PreferenceStore> = lazy(LazyThreadSafetyMode.NONE, ServiceFactory(20)) as Lazy<PreferenceStore>

    private val prefs: PreferenceStore by prefsLazy

    suspend fun buildParams(): Map<String, String> {
        // StartupTask runs on Dispatchers.Main, and its result is cast to AttributionInfo, so any
        // other return type throws ClassCastException here.
        val attrInfo: AttributionInfo = withContext(Dispatchers.Main) { StartupTask(8).run() as AttributionInfo }

        // Tracking enabled wins over the state and reports "undecided" even for an organic
        // install. Only otherwise does ORGANIC map to "organic", and any other state reports the
        // partner.
        val attributionValue = if (attrInfo.trackingEnabled) {
            "undecided"
        } else if (attrInfo.state == AttributionState.ORGANIC) {
            "organic"
        } else {
            attrInfo.partner
        }

        // An empty campaign is reported as "unknown", and a null version name becomes an empty
        // string.
        return mapOf(
            "segment_id" to ensureUserIdSegmentId().toString(),
            "cuid" to getCuidSuspend().id,
            "platform" to "android",
            "device_os" to "android",
            "gaid" to getGaidSuspend().id,
            "appsflyer_id" to getAppsflyerId(),
            "app_version" to (getAppVersionName() ?: ""),
            "uuid" to DeviceInfo.getUuid(AlarmApplication.getInstance()),
            "install_time" to DeviceInfo.getInstallTime(AlarmApplication.getInstance()).toString(),
            "media_source" to attributionValue,
            "media_campaign" to (attrInfo.campaign.takeIf { it.isNotEmpty() } ?: "unknown"),
        )
    }

    /**
     * The id is drawn once, from 0 to 9999 inclusive, and saved. An install that drew 4821 gets
     * 4821 on every later call.
     */
    private fun ensureUserIdSegmentId(): Int {
        if (prefs.contains("KEY_USER_ID_SEGMENT_ID")) {
            return prefs.getInt("KEY_USER_ID_SEGMENT_ID", 0)
        }

        val segmentId = (0..9999).random(Random.Default)
        // putInt takes the value first and the key second.
        prefs.putInt(segmentId, "KEY_USER_ID_SEGMENT_ID")
        return segmentId
    }

    /**
     * The id is empty unless the LazyConstants flag is true and this is the main process. Only
     * then is the AppsFlyer UID read, and a null UID also maps to empty.
     */
    private fun getAppsflyerId(): String {
        return if (!LazyConstants.lazyValue.value) {
            ""
        } else if (!AlarmApplication.getInstance().isMainProcess()) {
            AlarmApplication.getInstance().isPrimaryProcess()
            ""
        } else {
            AppsFlyerLib.getInstance().getAppsFlyerUID(AlarmApplication.getInstance()) ?: ""
        }
    }

    // Uses the cached version name, reading it from the package manager on first use
    private fun getAppVersionName(): String? {
        if (!TextUtils.isEmpty(SharedHelpers.cachedVersionName)) {
            return SharedHelpers.cachedVersionName
        }
        val packageManager = AlarmApplication.getInstance().packageManager
        try {
            val versionName = packageManager.getPackageInfo(AlarmApplication.getInstance().packageName, 16384).versionName
            SharedHelpers.cachedVersionName = versionName
            // The name is cached before this check, so an empty name gets stored, but
            // TextUtils.isEmpty makes the next call query the package manager again.
            if (versionName == null || versionName.length == 0) {
                return null
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // On a failed lookup the cache is untouched, and its current value, possibly empty, is
            // returned.
            e.printStackTrace()
        }
        return SharedHelpers.cachedVersionName
    }
}
