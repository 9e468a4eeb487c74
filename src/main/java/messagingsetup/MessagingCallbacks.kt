package messagingsetup

import android.app.Application
import app.push.PushSyncManager
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Messaging set-up run on the main thread after start-up; kind 8 fetches the push registration
 * token, keeps it as the push user token ("user_token") and syncs the scheduled pushes.
 */
class MessagingCallbacks(private val application: Application, @JvmField val kind: Int) : Runnable {
    override fun run() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val token = task.result
                if (!token.isNullOrEmpty()) {
                    PushSyncManager.getSettings().putString("user_token", token)
                    PushSyncManager.refreshPushes()
                }
            }
        }
    }
}
