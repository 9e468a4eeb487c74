package app.alarm.edit

import config.RemoteConfig
import preferences.booleanPref
import preferences.intPref
import preferences.preferenceStore
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider

object ReminderPrefs : SettingsProvider {
    /**
     * Every pref here lives in the "edit_optimize" store.
     */
    override val settings: PreferenceStore
        get() = preferenceStore("edit_optimize")

    var firstReminderShown by booleanPref("firstReminderShown", false)
    var mainPageShowTIme by intPref("mainPageShowTIme", 0)
    private var isDialogShown by booleanPref("isDialogShown", false)
    /**
     * This is read from remote config on each access and defaults to false.
     */
    val isEmojiExperimentEnabled: Boolean
        get() = RemoteConfig.getBoolean(
            "issue-90d85918h",
            "emoji",
            false
        )
}
