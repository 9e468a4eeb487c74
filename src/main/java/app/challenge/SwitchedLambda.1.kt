/*
 * Runs one of three actions chosen by kind, casting receiver and argument to the types that kind
 * expects. Kind 16 logs an event, opens the tag-edit dialog for the selected task ids and listens
 * for its result. Kind 28 flips an enabled flag through the view model. Any other kind runs an
 * action with a haptic tick unless a pressed flag is set. A kind paired with the wrong types fails
 * with a ClassCastException when invoked.
 */
package app.challenge

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import vibration.VibrationController as Haptics
import kotlinx.coroutines.launch
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.codec.LambdaDispatcher
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.task.dialogs.ManageTaskEditTagDialog
import app.dialog.BaseDialogFragment.Companion as Dialogs
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import logging.EventMessages

import app.discover.AddEditListViewModel
import app.discover.setEnabled

// The kinds the build uses (16, 28, the rest); the other kinds wait in src/pending/java/app/app/challenge/SwitchedLambda.kt.
class SwitchedLambda(
  val kind: Int,
  val receiver: Any?,
  val argument: Any?,
) : () -> Any? {

  override fun invoke(): Any? {
    return when (kind) {
      16 -> {
        val selectedIds = this.receiver as SnapshotStateList<Long>
        val fragment: Fragment = this.argument as ManageTaskFragment
        val message =
          EventMessages.build("Manage_Edittag_Clicked", "event: ", "Manage_Edittag_Clicked", "message", null)
        FirebaseCrashlytics.getInstance().core.log(message)
        val dialog = ManageTaskEditTagDialog()
        // toLongArray builds a new array, so the dialog gets the selection as it is at this
        // moment, not the live list.
        val ids = selectedIds.toLongArray()
        Dialogs.show(dialog, bundleOf("taskIDs" to ids))
        val activity = fragment.activity
        // Without an activity no listener is registered, but the dialog has already been shown.
        if (activity != null) {
          val fragmentManager = activity.supportFragmentManager
          // The listener is bound to the fragment's view lifecycle and is dropped when that view
          // is destroyed.
          // The result (LambdaDispatcher 23: the "tag changed" event and toast) is what this listener reads.
          fragmentManager.setFragmentResultListener(
            "ManageTaskEditTagDialog_IsTagChanged",
            fragment.viewLifecycleOwner,
          ) { _, bundle -> LambdaDispatcher(23).invoke(bundle) }
        }
        Unit
      }
      28 -> {
        val viewModel = this.receiver as AddEditListViewModel
        val enabled = this.argument as MutableState<*>
        Haptics.tick()
        // The new value is the inverse of the current one, so true gives false. The state itself
        // is not written here; the value only goes to setEnabled in the view model's scope.
        val newValue = !(enabled.value as Boolean)
        viewModel.viewModelScope.launch { viewModel.setEnabled(newValue) }
        Unit
      }
      else -> {
        // The action and its haptic tick happen only when pressed holds false. A true value makes
        // the call a no-op.
        val pressed = this.receiver as MutableState<*>
        val action = this.argument as () -> Any?
        if (pressed.value as Boolean) {
          Unit
        } else {
          Haptics.tick()
          action.invoke()
          Unit
        }
      }
    }
  }
}
