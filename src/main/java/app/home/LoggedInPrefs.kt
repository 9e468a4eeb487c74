package app.home

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import storage.booleanPref
import storage.preferenceStore

/**
 * hasLogged is kept under "has_logged" in the "first_open" store and is false until set.
 */
object LoggedInPrefs : SettingsProvider {
    var hasLogged: Boolean by booleanPref("has_logged", false)

    override val settings: PreferenceStore
        get() = preferenceStore("first_open")
}
