/*
 * Singleton whose has_logged flag, false by default, is read from and written to the cached
 * first_open preference store.
 */
package app.home

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference

object LoggedInPrefs : SettingsProvider {
    var hasLogged: Boolean by booleanPreference("has_logged", false)

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("first_open")
}
