package storage

import app.prefs.PreferenceStore

/** The named stores of the app. */
object Storage {
    /** The store of this name (opened once and cached). */
    fun preferenceStore(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)
}
