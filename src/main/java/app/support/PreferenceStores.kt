package app.support

import app.prefs.PreferenceStore

object PreferenceStores {
    /** The app's key-value store of this name. */
    @JvmStatic
    fun open(name: String): PreferenceStore = PreferenceStore.getCachedInstance(name)
}
