/*
 * Maps a focus record to a stored action, keyed by its two start times joined with "~", under the
 * manager's actionType.
 */
package habit.sync

import app.habit3.ActionDao
import app.timer.sync.FocusRecord

class RecordKeyFunction(
    val clientProvider: () -> ActionDao,
    val syncManager: HabitSyncManager4,
    val mode: Int,
) : (FocusRecord) -> Any? {
    override fun invoke(input: FocusRecord): Any? =
        when (mode) {
            // Start times 100 and 90 give the key "100~90". Mode 0 takes the latest match; any
            // other mode takes the earliest.
            0 -> clientProvider().findLatestAction("${input.startTime}~${input.recordStartTime}", syncManager.actionType)
            else -> clientProvider().findEarliestAction("${input.startTime}~${input.recordStartTime}", syncManager.actionType)
        }
}
