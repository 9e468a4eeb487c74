package keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

/** Preference keys by name. */
object KeyFactory {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun stringSetKey(name: String): Preferences.Key<Any?> = stringSetPreferencesKey(name) as Preferences.Key<Any?>
}
