/*
 * Drives the user-name edit dialog in two steps. Kind 0 takes the new name and starts an
 * UpdateNameTask in the profile view model's scope, handing it a kind-1 instance of this callback.
 * That instance then receives the Boolean outcome and either logs success and dismisses the
 * dialog, or resets the dialog state and shows a "Failed" toast.
 */
package account.settings.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutine3.ProfileViewModel
import app.coroutine3.UpdateNameTask
import app.text.StringOutlines
import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog

class UserNameCallback(val dialog: UserNameEditDialog, val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (kind) {
        0 -> {
            val name = p1 as String
            val viewModel = dialog.viewModel.value as ProfileViewModel
            // This kind-1 callback is what the task reports its Boolean result to, which lands in
            // the else branch below.
            val callback = UserNameCallback(dialog, 1)
            viewModel.viewModelScope.launch { UpdateNameTask(name, viewModel, callback).run() }
            Unit
        }
        else -> {
            val b = p1 as Boolean
            if (b) {
                val trackerScope = EventTracker.scope
                val message = StringOutlines.concat("Name_Change_Success", "event: ", "Name_Change_Success", "message", null)
                FirebaseCrashlytics.getInstance().logger.log(message)
                dialog.dismiss()
            } else if (dialog.context != null) {
                (dialog.stateHolder as androidx.compose.runtime.MutableState<Any?>).value = Unit
                Toast.makeText(dialog.context, "Failed", 0).show()
            }
            Unit
        }
    }
}
