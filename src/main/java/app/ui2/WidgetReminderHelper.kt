package app.ui2

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference

/** Remembers that the widget reminder dialog was shown (it is shown once). */
object WidgetReminderHelper : SettingsProvider {
    private val prefs: PreferenceStore = PreferenceStore.getCachedInstance("widget_reminder")

    override fun getSettings(): PreferenceStore = prefs

    var hasShown by booleanPreference("has_shown", false)
}
