/*
 * Binds the column sync to the habit table: version 2, eighteen current columns over a
 * thirteen-column default, with missing columns requested through ServerApi.fetchRemainingSeconds.
 */
package app.habit.sync

import app.prefs.PreferenceStore
import app.sync.ServerApi
import app.util4.AppHelpers

class HabitColumnSync : BaseColumnSync() {
    override fun getVersion2(): Int {
        return 2
    }

    override fun getSchema(): PreferenceStore {
        return AppHelpers.getCachedInstance("HabitColumnInfo")
    }

    /**
     * If the stored set is still the default, syncColumns fetches five of these: habit_type_id,
     * goal_switch, goal_type, goal_unit and goal_target.
     */
    override fun getLastColumns2(): Set<String> {
        return setOf("habit_id", "habit_type_id", "habit_tag", "name", "icon", "color", "weight", "sub_task", "start_date", "start_time", "duration", "end_date", "repeat_rule", "reminder_rule", "goal_switch", "goal_type", "goal_unit", "goal_target")
    }

    override fun getDefaultColumns(): Set<String> {
        return setOf("habit_id", "habit_tag", "name", "icon", "color", "weight", "sub_task", "start_date", "start_time", "duration", "end_date", "repeat_rule", "reminder_rule")
    }

    override suspend fun fetchVersion(cursorVersion: Long, columnsToFetch: ArrayList<String>): Long? {
        val pair = ServerApi.fetchRemainingSeconds(cursorVersion, columnsToFetch)
        // Only status 200 yields the returned value; any other status gives null, so the stored
        // state stays as it was.
        if (pair.first == 200) {
            return pair.second
        }
        return null
    }
}
