/*
 * Saves one long timestamp, `lastUpdateTime`, which defaults to 0, in the preference store cached
 * as "quest".
 */
package asset.currency

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.longPreference

object UpdateTimePrefs : SettingsProvider {

    private val lastUpdateTimePref = longPreference("lastUpdateTime", 0L)
    var lastUpdateTime by lastUpdateTimePref

    override fun getSettings(): PreferenceStore {
        return PreferenceStore.getCachedInstance("quest")
    }
}
