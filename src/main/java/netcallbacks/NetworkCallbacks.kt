package netcallbacks

import app.push.PushSyncManager
import app.sync.HabitSyncManager

/**
 * Reactions to a connectivity change (NetworkReceiver); kind 1: once online again, the pending push
 * and anonymous-data uploads are retried.
 */
class NetworkCallbacks(@JvmField val kind: Int) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        if (!connected) return
        PushSyncManager.refreshPushes()
        HabitSyncManager.startSyncIfNeeded()
    }
}
