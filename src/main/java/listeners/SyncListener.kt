package listeners

import app.sync.HabitSyncManager
import app.sync.SyncType

/**
 * Progress listener of a running sync (kind 7): each type reports how many of its items are pulled
 * out of how many, and HabitSyncManager turns that into the sync's progress.
 */
class SyncListener(val kind: Int) {
    fun onProgress(type: SyncType, pulled: Int, total: Int) {
        require(kind == 7) { "Unknown kind $kind" }
        HabitSyncManager.reportProgress(type, pulled, total)
    }
}
