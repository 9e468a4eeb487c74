// Stand-in for the push SDK's notification-click receiver (the SDK's click code is not in the first
// commit). The SDK gives the notifications it posts for a push a content intent to this receiver with
// the push's type; a tap hands that type to the click handler the app registered at start
// (PushManager.clickHandler), which opens the app.
package life.enerjoy.push.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import push.PushManager

class PushClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val type = intent.getStringExtra("type") ?: return
        PushManager.clickHandler?.invoke(context, type)
    }
}
