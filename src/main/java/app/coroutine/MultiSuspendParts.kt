package app.coroutine

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

// Names MultiSuspendLambda's branches use in this package.

/** The keys under which Glance's widget manager keeps which providers have widgets (case 0). */
object TypeKeyResolver {
    /** The names of the receivers that have widgets. */
    val idSetKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("list::Providers")

    /** Prefix of the key that maps a receiver to its provider class. */
    const val valueKeyPrefix = "provider:"
}

object KeyFactory {
    /** The string key [prefix] + [id]. */
    fun resolve(prefix: String, id: String): Preferences.Key<String> = stringPreferencesKey(prefix + id)
}

/**
 * The search filter of a routine list (MultiSuspendLambda case 18): an item is kept when its title
 * contains the query held in [query] (any item when the query is empty). [kind] tells the callers apart.
 */
class QueryFilter(val kind: Int, val query: MutableState<*>) : (String, String) -> Boolean {
    override fun invoke(id: String, title: String): Boolean {
        val text = query.value as String? ?: return true
        return title.contains(text, ignoreCase = true)
    }
}
