package storage

/** A named preference file (Prefs.of("GalmeTor")): the app's PreferenceStore. */
typealias Prefs = app.prefs.PreferenceStore
