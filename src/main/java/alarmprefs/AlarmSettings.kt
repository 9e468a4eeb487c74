package alarmprefs

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference

/** App-wide alarm settings flags kept across launches (store "AlarmSettings"). */
object AlarmSettings : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("AlarmSettings")

    /** Supplies the DAO that records settings actions for sync; set by AlarmApplication. */
    lateinit var actionCallback: () -> Any?

    /** Set when an update from an older version must migrate the alarm settings. */
    var upgradeMigrationPending by booleanPreference("upgradeMigrationPending", false)

    /** Users of the legacy alarm (version 169 or older) get the notice and the banner about it. */
    var legacyAlarmNotice by booleanPreference("legacyAlarmNotice", false)

    var legacyAlarmBanner by booleanPreference("legacyAlarmBanner", false)
}
