package app.channels

/** Editable preferences of a DataStore (MutablePreferences). */
typealias ChannelSink = androidx.datastore.preferences.core.MutablePreferences
