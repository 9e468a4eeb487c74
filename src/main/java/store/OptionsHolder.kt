package store

import app.prefs.PreferenceStore

/** Options kept under [name] in their own preference file. */
class OptionsHolder(val name: String) {
    val store: PreferenceStore by lazy { PreferenceStore.getCachedInstance(name) }
}
