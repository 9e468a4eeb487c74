/*
 * Runs one of three tag-dialog actions chosen by index: 0 shows the discard prompt with timing
 * "tag" and hands its answer to a TagDialogAction, 1 calls e0 on the dialog, and any other index
 * navigates to a fixed destination.
 */
package app.alarm.edit

import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import actions.DiscardChangeFragment
import app.dialog.showDialog
import app.window.DiscardResultListener
import life.enerjoy.alarm.schedule.edit.EditTagDialog

class EditTagDialogAction(val dialog: EditTagDialog, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val callback = TagDialogAction(dialog, 4)
                // The listener ends with the dialog's view lifecycle; with no activity it is not
                // set, though the prompt still shows.
                dialog.activity?.supportFragmentManager?.setFragmentResultListener(
                    "req_DiscardChange",
                    dialog.viewLifecycleOwner,
                    DiscardResultListener(dialog) { callback(it) },
                )
                DiscardChangeFragment().showDialog(bundleOf("timing" to "tag"))
                return Unit
            }
            1 -> {
                dialog.e0()
                return Unit
            }
            else -> {
                app.util6.AppHelpers.navigateToId(NavHostFragment.findNavController(dialog), 2131361943)
                return Unit
            }
        }
    }
}
