/*
 * Holds a preference-backed style index in the store returned by getSettings, defaulting to -1
 * when nothing is stored there yet.
 */
package app.subscription

import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.util4.AppHelpers
import app.util4.IntentFactory

object InappBanner : SettingsProvider {

    private var enabled = false

    override fun getSettings(): PreferenceStore = AppHelpers.getCachedInstance("inapp_bar_title")

    var inappStyleIndex: Int by IntentFactory.intPreference(this, "InappStyleIndex",-1)

}
