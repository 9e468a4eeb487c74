package app.reflect

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Editable preferences of a DataStore (MutablePreferences), as the heart-beat branches name them. */
typealias ChannelSink = MutablePreferences

/** A key of such preferences, of any value type. */
typealias RecordKey = Preferences.Key<*>

/** All entries, by key. */
fun Preferences.entries(): Map<Preferences.Key<*>, Any> = asMap()

/** Stores [value] under [key], whatever the key's declared type. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.put(key: Preferences.Key<*>, value: Any) {
    set(key as Preferences.Key<Any>, value)
}
