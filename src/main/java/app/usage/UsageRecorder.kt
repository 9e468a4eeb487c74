package app.usage

import app.prefs.PreferenceStore

/**
 * Counts how often each feature was used ("video", ...), kept in the "usage_records" store.
 */
object UsageRecorder {
    private val store: PreferenceStore get() = PreferenceStore.getCachedInstance("usage_records")

    /** Counts one more use of [feature]. */
    fun record(feature: String) {
        store.putInt(feature, store.getInt(feature, 0) + 1)
    }

    /** How often [feature] was used. */
    fun count(feature: String): Int = store.getInt(feature, 0)
}
