package options

import app.prefs.PreferenceStore

/** Options stored in their own file [fileName]. */
class OptionsFile(val fileName: String) {
    val store: PreferenceStore by lazy { PreferenceStore.getCachedInstance(fileName) }
}
