/*
 * Runs one of two actions for an EditReminderDialog, chosen by kind and invoked as a no-argument
 * function. Kind 0 asks before closing: it listens for the "req_DiscardChange" result, bound to
 * the dialog's view lifecycle, then shows DiscardChangeFragment with timing "reminder". Every
 * other kind dismisses at once.
 */
package app.alarm.edit

import app.compat.Bundles
import app.dialog.BaseDialogFragment
import actions.DiscardChangeFragment
import app.window.DiscardResultListener
import life.enerjoy.alarm.schedule.edit.EditReminderDialog

class ReminderEditAction(
    private val dialog: EditReminderDialog,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Listen for the discard answer, then show the discard confirmation
            0 -> {
                // Dismisses only on a true answer; false keeps the dialog and its edits open.
                val callback = { discard: Boolean -> if (discard) dialog.dismiss() }
                dialog.activity?.supportFragmentManager?.setFragmentResultListener(
                    "req_DiscardChange",
                    dialog.viewLifecycleOwner,
                    DiscardResultListener(dialog, callback),
                )
                BaseDialogFragment.show2(
                    DiscardChangeFragment(),
                    Bundles.bundleOf("timing" to "reminder"),
                    6,
                )
            }
            // Close the dialog directly
            else -> dialog.dismiss()
        }
    }

}
