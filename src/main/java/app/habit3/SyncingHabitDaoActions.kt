package app.habit3

import app.sync.HabitSyncManager
import app.sync.updateDatabaseAndSync
import life.enerjoy.alarm.schedule.db.RoomAction

/**
 * Hands the action(s) a queued SyncingHabitDao write built to the sync, as HabitSyncManager.pushAction's
 * job does (updateDatabaseAndSync: the action log the next push collects from, and a sync 6 s after the
 * last change), but on the queue's one consumer thread, so that a habit's later change is logged after its
 * earlier one.
 */
internal fun pushQueued(result: Any?) {
    when (result) {
        is RoomAction -> updateDatabaseAndSync(HabitSyncManager.getActionCallBack(), result, false)
        is Iterable<*> -> result.forEach { pushQueued(it) }
    }
}
