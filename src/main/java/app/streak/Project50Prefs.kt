package app.streak

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference

/** State of the 50-day project: the day index it started on (0 when it has not started). */
object Project50Prefs : SettingsProvider {
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("project_50")

    var projectStartDay: Int by intPreference("project_start_day", 0)
}
