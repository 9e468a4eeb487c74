package app.goal

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.stringPreference

/** Whether the goal tips were shown, and the last tip shown. */
object GoalTipsPreferences : SettingsProvider {
    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("GoalTips")

    var goalTipsShown by booleanPreference("goalTipsShown", false)

    var lastGoalTip by stringPreference("lastGoalTip", "")
}
