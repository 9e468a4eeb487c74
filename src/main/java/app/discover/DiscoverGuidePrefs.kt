package app.discover

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference

/** Remembers that the Discover guide was shown (it is shown once). */
object DiscoverGuidePrefs : SettingsProvider {
    private val prefs: PreferenceStore = PreferenceStore.getCachedInstance("discover_guide")

    override fun getSettings(): PreferenceStore = prefs

    var hasShownGuide by booleanPreference("has_shown_guide", false)
}
