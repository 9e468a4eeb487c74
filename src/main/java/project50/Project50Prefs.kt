package project50

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference

/** The state of the Project 50 plan (Routine_3017): the day index it was started on (0 = not started). */
object Project50Prefs : SettingsProvider {
    private val prefs: PreferenceStore = PreferenceStore.getCachedInstance("project50")

    override fun getSettings(): PreferenceStore = prefs

    var startDay by intPreference("start_day", 0)
}
