package pushconfig

import app.push.PushSyncManager
import app.push.SyncPolicy

/** When scheduled pushes may be synced with the push server; kind 6: only with privacy consent. */
class PushConfigs(@JvmField val kind: Int) : SyncPolicy {
    override fun canSync(): Boolean = PushSyncManager.isGdprAccepted()
}
