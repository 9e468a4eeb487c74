package app.reflect

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** Stores [value] under [key], whatever the key's declared type. */
@Suppress("UNCHECKED_CAST")
fun MutablePreferences.put(key: Preferences.Key<*>, value: Any) {
    set(key as Preferences.Key<Any>, value)
}
