/*
 * Handles avatar-clip events of three kinds, chosen by kind. Kind 0 launches a coroutine that
 * works on the clipped Bitmap. Kind 1 builds an AvatarClipView for the given Context and sets it
 * to the Uri returned by runSafely. Any other kind takes a Boolean result: true logs a
 * change-success event to Crashlytics and posts a navigation task on the main handler, while false
 * resets the fragment's resultHolder and shows a "Failed" toast.
 */
package account.settings.ui

import com.bumptech.glide.runSafely
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import life.enerjoy.alarm.module.account.settings.AvatarClipView
import app.context.AppContext
import app.coroutines.CoroutineBuilders
import debug.DebugFlags
import app.util3.Logger2
import app.tasks.TaskRunnable
import app.text.StringOutlines
import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import app.clip.setImageSrc

class AvatarClipCallback(val fragment: UserAvatarClipFragment, val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val bitmap = p1 as Bitmap
            CoroutineBuilders.launch(fragment, null, null, SuspendTaskLambda(fragment, bitmap, null, 0), 3)
            Unit
        }
        1 -> {
            val context = p1 as Context
            val avatarUri = runSafely(AvatarClipCallback2(fragment, 1)) as Uri
            AvatarClipView(context).apply { setImageSrc(avatarUri) }
        }
        else -> {
            val b = p1 as Boolean
            if (DebugFlags.enabled) {
                // Only touches the logger when the debug flag is set
                Logger2.javaClass
            }
            // A fragment without a context is not attached, so the result is dropped with no toast
            // or navigation.
            if (fragment.context != null) {
                if (b) {
                    val trackerScope = EventTracker.scope
                    val message = StringOutlines.concat("Avatar_Change_Success", "event: ", "Avatar_Change_Success", "message", null)
                    FirebaseCrashlytics.getInstance().logger.log(message)
                    val navContext = NavHostFragment.findNavController(fragment)
                    // Navigation is posted rather than run inline, so it happens later on the main
                    // thread instead of inside this callback.
                    AppContext.mainHandler.post(TaskRunnable(navContext, 5))
                } else {
                    fragment.resultHolder.setValue(Unit)
                    Toast.makeText(fragment.context, "Failed", 0).show()
                }
            }
            Unit
        }
    }
}
