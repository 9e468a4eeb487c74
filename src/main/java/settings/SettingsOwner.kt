package settings

import app.prefs.PreferenceStore

/** An object that keeps its values in one named store of the app. */
interface SettingsOwner {
    val settings: PreferenceStore
}
