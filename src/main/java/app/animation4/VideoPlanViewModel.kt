/*
 * A view model for video plan state whose lastVideoIndex and hasGuideShown are preference
 * delegates given this object as their SettingsProvider, with defaults 0 and false; rateEligible
 * is a plain field.
 */
package app.animation4

import androidx.lifecycle.ViewModel
import app.util4.AppHelpers
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.util4.IntentFactory

class VideoPlanViewModel : ViewModel(), SettingsProvider {
    var lastVideoIndex by IntentFactory.intPreference(this, "lastVideoIndex", 0)
    var hasGuideShown by IntentFactory.booleanPreference(this, "hasGuideShown", false)
    var rateEligible = false

    /**
     * A new store is requested under the "video_plan" name on each call.
     */
    override fun getSettings(): PreferenceStore = AppHelpers.preferenceStore("video_plan")

    companion object
}
