package recent

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The recently recorded keys: each key sits in one string-set preference. */
class RecentKeyStore {
    /** The set-valued preference key holding [key], null when none does. */
    fun findKey(prefs: MutablePreferences, key: String): Preferences.Key<*>? =
        prefs.asMap().entries.firstOrNull { (it.value as? Set<*>)?.contains(key) == true }?.key

    /** Removes [key] from the set that holds it. */
    @Suppress("UNCHECKED_CAST")
    fun removeKey(prefs: MutablePreferences, key: String) {
        val found = findKey(prefs, key) ?: return
        prefs[found as Preferences.Key<Set<String>>] = (prefs[found] ?: emptySet()) - key
    }

    companion object {
        @JvmField
        val lastKey = stringPreferencesKey("recent_last_key")

        @JvmField
        val countKey = longPreferencesKey("recent_key_count")
    }
}
