package app.record

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference

/**
 * The values are read-only here, and settings always hands back the store fetched once for
 * "app_record".
 */
object AppOpenRecord : SettingsProvider {
    private val recordKey = PreferenceStore.getCachedInstance("app_record")

    val appOpenTimes: Int by intPreference("appOpenTimes", 0)
    val appOpenDays: Int by intPreference("appOpenDays", 0)
    val lastAppOpenTimeStamp: Long by longPreference("lastAppOpenTimeStamp", 0L)
    var hasReportedDeviceEvent: Boolean by booleanPreference("has_reported_device_event", false)

    override fun getSettings(): PreferenceStore = recordKey
}
