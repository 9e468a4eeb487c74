/*
 * Selects one of four goal-dialog actions by index and returns its result. Index 0 builds a
 * GoalPreview from the habit's current goal. Index 1 resolves the goal view model's goal against
 * its mode. Index 2 registers its result listener before showing the discard prompt with timing
 * "Goal". Any other index calls e0.
 */
package app.alarm.edit

import androidx.core.os.bundleOf
import dialogs.showDialog
import discard.DiscardChangeDialog
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import preview.GoalPreview
import results.ResultListener

class EditGoalDialogAction(val dialog: EditGoalDialog, val index: Int) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                return GoalPreview(dialog.habitViewModel.goal.value)
            }
            1 -> {
                val viewModel = dialog.goalViewModel
                return viewModel.goal.value.resolve(viewModel.mode)
            }
            2 -> {
                val callback = GoalDialogCallback(dialog, 5)
                dialog.activity?.supportFragmentManager?.setFragmentResultListener(
                    "req_DiscardChange",
                    dialog.viewLifecycleOwner,
                    ResultListener(21, dialog, callback),
                )
                DiscardChangeDialog().showDialog(bundleOf("timing" to "Goal"))
                return Unit
            }
            else -> {
                dialog.e0()
                return Unit
            }
        }
    }
}
