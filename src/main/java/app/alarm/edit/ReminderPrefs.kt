/*
 * Stores reminder-editing flags in a preference store cached under one name, and reads one remote
 * feature switch.
 */
package app.alarm.edit

import config.RemoteConfig
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider

object ReminderPrefs : SettingsProvider {
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("edit_optimize")

    var firstReminderShown by booleanPreference("firstReminderShown", false)
    var mainPageShowTIme by intPreference("mainPageShowTIme", 0)
    private var isDialogShown by booleanPreference("isDialogShown", false)
    /**
     * Read from remote config on every access rather than stored locally, with false passed as the
     * default.
     */
    val isEmojiExperimentEnabled: Boolean
        get() = RemoteConfig.getBoolean(
            "issue-90d85918h",
            "emoji",
            false
        )
}
