package launchinfo

import app.prefs.PreferenceStore
import org.json.JSONException
import org.json.JSONObject

/**
 * The launch records AlarmApplication reconciles at attach time (first install launch, previous
 * launch, this launch) and the install's id, time and random seed (0..999). The records are stored
 * as JSON strings in the "launch_info" preferences under KEY_FIRST_LAUNCH_INFO and
 * KEY_LAST_LAUNCH_INFO; the install data under KEY_APP_BASE_INFO.
 */
object LaunchInfoStore {

    @JvmStatic
    val prefs: PreferenceStore
        get() = PreferenceStore.getCachedInstance("launch_info")

    @JvmStatic
    var first: LaunchInfo? = null

    @JvmStatic
    var last: LaunchInfo? = null

    @JvmStatic
    var current: LaunchInfo? = null

    @JvmStatic
    var installId: String = ""

    @JvmStatic
    var installTime: Long = 0L

    @JvmStatic
    var installSeed: Int = 0

    /** The stored form of a record. */
    @JvmStatic
    fun serialize(info: LaunchInfo): String = JSONObject()
        .put("versionName", info.versionName)
        .put("launchCount", info.launchCount)
        .put("versionCode", info.versionCode)
        .put("osVersion", info.osVersion)
        .toString()

    /** A stored record, or null when nothing is stored or the text is not a record. */
    @JvmStatic
    fun parse(text: String?): LaunchInfo? {
        if (text.isNullOrEmpty()) return null
        return try {
            val json = JSONObject(text)
            LaunchInfo(
                json.getString("versionName"),
                json.getInt("launchCount"),
                json.getInt("versionCode"),
                json.optString("osVersion"),
            )
        } catch (e: JSONException) {
            null
        }
    }
}
