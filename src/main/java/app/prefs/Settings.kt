package app.prefs

/** The store of this name (opened once and cached). */
val String.settings: PreferenceStore
    get() = PreferenceStore.getCachedInstance(this)
