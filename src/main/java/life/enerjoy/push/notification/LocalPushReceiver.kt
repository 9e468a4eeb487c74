package life.enerjoy.push.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.push.PushSyncManager

/**
 * Receives the alarms of the local pushes (set by PushSyncManager with the push's type and related
 * id) and hands each to the push listeners of its type, which show its notification.
 */
class LocalPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type") ?: return
        val relatedId = intent.getStringExtra("relatedId") ?: ""
        PushSyncManager.notifyListeners(type, "", "", relatedId)
    }
}
