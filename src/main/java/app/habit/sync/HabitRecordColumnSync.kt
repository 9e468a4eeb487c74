/*
 * Binds the column sync to habit records: version 1, thirteen current columns over a nine-column
 * default, with missing columns requested through ServerApi.fetchRemainingDuration.
 */
package app.habit.sync

import app.prefs.PreferenceStore
import app.sync.ServerApi
import app.util4.AppHelpers

class HabitRecordColumnSync : BaseColumnSync() {
    override fun getVersion2(): Int {
        return 1
    }

    override fun getSchema(): PreferenceStore {
        return AppHelpers.getCachedInstance("HabitRecordColumnInfo")
    }

    /**
     * Compared with the default set, the added columns are goal_unit, goal_target, goal_process
     * and goal_type.
     */
    override fun getLastColumns2(): Set<String> {
        return setOf("sub_task", "status", "habit_id", "day", "deleted_at", "start_time", "duration", "version", "updated_at", "goal_unit", "goal_target", "goal_process", "goal_type")
    }

    override fun getDefaultColumns(): Set<String> {
        return setOf("sub_task", "status", "habit_id", "day", "deleted_at", "start_time", "duration", "version", "updated_at")
    }

    override suspend fun fetchVersion(cursorVersion: Long, columnsToFetch: ArrayList<String>): Long? {
        val pair = ServerApi.fetchRemainingDuration(cursorVersion, columnsToFetch)
        // Any status other than 200 returns null, leaving the stored state for a retry.
        if (pair.first == 200) {
            return pair.second
        }
        return null
    }
}
