package app.prefs

/** A snapshot of a preferences DataStore (androidx.datastore Preferences). */
typealias ChannelSink = androidx.datastore.preferences.core.Preferences
