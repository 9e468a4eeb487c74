package prefs

import androidx.datastore.preferences.core.Preferences

/** Preference reads. */
object PrefUtils {
    /** The value of [key] in [prefs], [default] when unset. */
    @JvmStatic
    fun getOrDefault(prefs: Preferences, key: Preferences.Key<*>, default: Any?): Any? = prefs[key] ?: default
}
