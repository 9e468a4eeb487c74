/*
 * Index 0 registers a "req_DiscardChange" listener on the dialog's view lifecycle, then shows the
 * discard prompt with timing "time"; the callback calls e0 on the dialog only when it receives
 * true. Any other index calls e0 at once, without asking.
 */
package app.alarm.edit

import androidx.core.os.bundleOf
import actions.DiscardChangeFragment
import app.dialog.showDialog
import app.window.DiscardResultListener
import life.enerjoy.alarm.schedule.edit.EditTimeDialog

class EditTimeDialogAction(val dialog: EditTimeDialog, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                val callback = { discard: Boolean -> if (discard) dialog.e0() }
                dialog.activity?.supportFragmentManager?.setFragmentResultListener(
                    "req_DiscardChange",
                    dialog.viewLifecycleOwner,
                    DiscardResultListener(dialog, callback),
                )
                DiscardChangeFragment().showDialog(bundleOf("timing" to "time"))
                return Unit
            }
            else -> {
                dialog.e0()
                return Unit
            }
        }
    }
}
