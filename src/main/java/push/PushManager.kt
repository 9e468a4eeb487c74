package push

import android.content.Context
import app.push.DispatchFunction
import app.push.PushSyncManager
import app.push.SyncPolicy
import app.push.NotificationKind

/**
 * Sets up the local pushes: the sync policy and the push kinds of PushSyncManager, and what a tap
 * on a push notification does.
 */
object PushManager {

    /** Runs when a push notification is tapped, with the push type. */
    var clickHandler: ((Context, String) -> Unit)? = null

    fun init(policy: SyncPolicy, listeners: Set<NotificationKind>) {
        PushSyncManager.syncPolicy = policy
        for (listener in listeners) {
            PushSyncManager.listeners.add(object : DispatchFunction {
                override fun type(): String = listener.type

                override fun onPush(type: String, title: String, body: String, relatedId: String) =
                    listener.send(type, title, body, relatedId)
            })
        }
    }
}
