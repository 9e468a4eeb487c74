/*
 * Wraps a string as a key whose equality and hash depend only on that string.
 */
package app.shared2

import android.util.LruCache

class CacheKey(val value: String) {
    companion object {
        val EMPTY = CacheKey("")
        /**
         * Holds at most five entries, evicting the least recently used.
         */
        val cache = LruCache<Any, Any>(5)
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> {
                true
            }

            other is CacheKey -> {
                value == other.value
            }

            else -> false
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
