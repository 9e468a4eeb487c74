package guide

import app.guide.GuideStorage
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.booleanPreference
import app.prefs.intPreference

/**
 * Progress of the in-app guides after onboarding: the habit-list guide step (0 none; 1 and 3 show
 * the guide on the next habit item, which moves it to 2 and 4), and whether the guide pages,
 * dialogs and alarm options were shown. AlarmApplication resets these once (guideStateReset).
 */
object GuideState : SettingsProvider {

    override fun getSettings(): PreferenceStore = PreferenceStore.getCachedInstance("GuideState")

    var step by intPreference("guideStep", 0)

    var guideStateReset by booleanPreference("guideStateReset", false)

    var guidePageShown by booleanPreference("guidePageShown", false)

    var guideDialogShown by booleanPreference("guideDialogShown", false)

    var guideAlarmOptionShown by booleanPreference("guideAlarmOptionShown", false)

    /** Whether the onboarding guide is still running (not finished). */
    fun isInGuide(): Boolean = !GuideStorage.isGuideFinish

    fun resetGuidePageState() {
        guidePageShown = false
        step = 0
    }

    fun resetGuideDialogState() {
        guideDialogShown = false
    }

    fun resetGuideAlarmOptionState() {
        guideAlarmOptionShown = false
    }
}
