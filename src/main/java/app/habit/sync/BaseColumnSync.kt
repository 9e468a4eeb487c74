/*
 * Keeps a table's synced columns current: subclasses supply a schema version, full and default
 * column sets and a fetch call, and syncColumns compares these with the stored version and
 * columns, fetches only the missing ones, and rewrites the stored state only when no fetch is
 * needed or one succeeds.
 */
package app.habit.sync

import app.prefs.StringSetPreference
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.util4.IntentFactory
import app.util4.intentFactory

abstract class BaseColumnSync : SettingsProvider {
    private var version: Int by IntentFactory.intentFactory(this, KEY_LAST_VERSION, 0)

    /**
     * Until saveState first runs, the stored set falls back to getDefaultColumns().
     */
    private var lastColumns: Set<String> by StringSetPreference(KEY_LAST_COLUMNS, getDefaultColumns())

    override fun getSettings(): PreferenceStore {
        return getSchema()
    }

    abstract fun getLastColumns2(): Set<String>

    abstract fun getVersion2(): Int

    abstract fun getSchema(): PreferenceStore

    abstract fun getDefaultColumns(): Set<String>

    abstract suspend fun fetchVersion(remainingVersion: Long, columnsToFetch: ArrayList<String>): Long?

    // Stores the current schema version and column set as the last synced state.
    private fun saveState() {
        version = getVersion2()
        lastColumns = getLastColumns2()
    }

    // Sends the columns missing from the last synced set; returns null when that fails.
    suspend fun syncColumns(localVersion: Long): Long? {
        // A zero localVersion means nothing was synced yet, so the current state becomes the
        // baseline with no fetch.
        if (localVersion == 0L) {
            saveState()
            return 0L
        }
        if (version == getVersion2()) {
            return localVersion
        }
        val newColumns = ArrayList<String>()
        for (element in getLastColumns2()) {
            if (!lastColumns.contains(element)) {
                newColumns.add(element)
            }
        }
        if (newColumns.isEmpty()) {
            saveState()
            return localVersion
        }
        // On failure the state is left unsaved, so the next call retries the same columns.
        val result = fetchVersion(localVersion, newColumns) ?: return null
        saveState()
        return result
    }

    companion object {
        private const val KEY_LAST_COLUMNS = "last_column"
        private const val KEY_LAST_VERSION = "last_version"
    }
}
