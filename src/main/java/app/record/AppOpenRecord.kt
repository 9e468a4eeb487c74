package app.record

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.longPreference
import kotlin.reflect.KProperty

/**
 * AlarmApplication counts each launch (appOpenTimes), each calendar day with a launch (appOpenDays)
 * and the last launch time; settings always hands back the store fetched once for "app_record".
 */
object AppOpenRecord : SettingsProvider {
    private val recordKey = PreferenceStore.getCachedInstance("app_record")

    var appOpenTimes: Int by intPreference("appOpenTimes", 0)
    var appOpenDays: Int by intPreference("appOpenDays", 0)
    var lastAppOpenTimeStamp: Long by longPreference("lastAppOpenTimeStamp", 0L)
    var hasReportedDeviceEvent: Boolean by booleanPreference("has_reported_device_event", false)

    /** For Java callers: a delegate of the same key as appOpenDays, and the delegated properties in declaration order. */
    @JvmField
    val openCountDelegate = intPreference("appOpenDays", 0)
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(::appOpenTimes, ::appOpenDays, ::lastAppOpenTimeStamp, ::hasReportedDeviceEvent)

    override fun getSettings(): PreferenceStore = recordKey
}
