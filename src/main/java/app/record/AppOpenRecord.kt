package app.record

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.util4.AppHelpers
import app.util4.booleanPreference
import app.util4.intPreference
import app.util4.longPreference

/**
 * The values are read-only here, and settings always hands back the store fetched once for
 * "app_record".
 */
object AppOpenRecord : SettingsProvider {
    private val recordKey = AppHelpers.getCachedInstance("app_record")

    val appOpenTimes: Int by intPreference("appOpenTimes", 0)
    val appOpenDays: Int by intPreference("appOpenDays", 0)
    val lastAppOpenTimeStamp: Long by longPreference("lastAppOpenTimeStamp", 0L)
    val hasReportedDeviceEvent: Boolean by booleanPreference("has_reported_device_event", false)

    override val settings: PreferenceStore
        get() = recordKey
}
