package app.alarm.edit

import androidx.core.os.bundleOf
import callbacks.PreferenceCallback
import dialogs.showDialog
import discard.DiscardChangeDialog
import life.enerjoy.alarm.schedule.edit.EditTimeDialog
import results.ResultListener

/**
 * Only index 0 differs. Every other value, including negative ones, calls e0.
 */
class EditTimeDialogAction(val dialog: EditTimeDialog, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val callback = PreferenceCallback(dialog, 22)
                // A new listener for "req_DiscardChange" replaces any earlier one on this fragment
                // manager. It is tied to the view lifecycle.
                dialog.activity?.supportFragmentManager?.setFragmentResultListener(
                    "req_DiscardChange",
                    dialog.viewLifecycleOwner,
                    ResultListener(21, dialog, callback),
                )
                DiscardChangeDialog().showDialog(bundleOf("timing" to "time"))
                return Unit
            }
            else -> {
                dialog.e0()
                return Unit
            }
        }
    }
}
