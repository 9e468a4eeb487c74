package eh

import attribution.AppsFlyerManager
import launchinfo.LaunchInfoStore
import org.json.JSONObject

/** Facts about this installation that the event tracker's reports carry. */
object AppInstallInfo {
    /** When the app was first launched (the install time recorded then), in ms. */
    @JvmStatic
    fun getFirstLaunchTime(): Long = LaunchInfoStore.installTime

    /** Whether this is the first session after install (the first launch). */
    @JvmStatic
    fun isFirstSession(): Boolean = (LaunchInfoStore.current?.launchCount ?: 1) <= 1

    /**
     * Whether the install came from a store promotion. The app reads no install referrer, so this
     * is unknown (null) and left out of the report.
     */
    @JvmStatic
    fun getIsPromotedFromStore(): Boolean? = null

    /** The attribution status AppsFlyer reported (af_status, e.g. "Organic"), "" before any. */
    @JvmStatic
    fun getAfStatus(): String {
        val data = AppsFlyerManager.prefs.getString("KEY_AF_DATA", null) ?: return ""
        return try {
            JSONObject(data).optString("af_status")
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * When the install began, by the store's clock. The app reads no install referrer, so this
     * is unknown (null) and left out of the report.
     */
    @JvmStatic
    fun getInstallBeginTimestampServerRelative(): Long? = null
}
