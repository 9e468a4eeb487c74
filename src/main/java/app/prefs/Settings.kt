package app.prefs

/** A named key-value store of the app, under the name the feature code uses. */
typealias Settings = PreferenceStore

/** The store of this name (opened once and cached). */
val String.settings: Settings
    get() = PreferenceStore.getCachedInstance(this)
