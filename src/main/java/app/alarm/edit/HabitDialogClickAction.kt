/*
 * Handles two clicks of the habit editing dialog, chosen by selector. Selector 0 closes the
 * dialog, asking first through a discard-changes dialog whose answer comes back as a fragment
 * result. Any other selector leads toward goal setting, either by navigating to set_goal_action or
 * by running HabitEditAction with selector 1 after a delay.
 */
package app.alarm.edit

import androidx.navigation.fragment.NavHostFragment
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.dialog.BaseDialogFragment
import app.routine.edit.EditType
import app.util6.AppHelpers
import discard.DiscardChangeConfig
import actions.DiscardChangeFragment as DiscardChangeDialog
import alarm.schedule.edit.isUnchanged
import app.window.DiscardResultListener
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.edit.HabitEditDialog

class HabitDialogClickAction(val dialog: HabitEditDialog, val selector: Int) : () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> {
                // Closes at once when the discard prompt is disabled or nothing was edited.
                // Otherwise it asks first.
                if (!DiscardChangeConfig.isEnabled() || dialog.editViewModel.isUnchanged.value) {
                    dialog.e0()
                } else {
                    val closeAction = HabitEditAction(dialog, 2)
                    val activity = dialog.activity
                    if (activity != null) {
                        val fragmentManager: FragmentManager? = activity.supportFragmentManager
                        if (fragmentManager != null) {
                            // The listener is registered before the prompt is shown so that the
                            // "req_DiscardChange" result is caught. Tying it to viewLifecycleOwner
                            // drops it once the dialog's view is destroyed. The answer is handed
                            // to HabitEditAction with selector 2.
                            fragmentManager.setFragmentResultListener(
                                "req_DiscardChange",
                                dialog.viewLifecycleOwner,
                                DiscardResultListener(dialog) { closeAction(it) }
                            )
                        }
                    }
                    BaseDialogFragment.show(DiscardChangeDialog(), bundleOf(Pair("timing", "routine_details")))
                }
            }

            else -> {
                // When the goal is already on, the click goes straight to goal setting.
                if (dialog.editViewModel.habit.getGoalSwitch()) {
                    AppHelpers.navigateToId(NavHostFragment.findNavController(dialog), R.id.set_goal_action)
                } else {
                    val editViewModel = dialog.editViewModel
                    val pendingEdits = editViewModel.changes
                    // Runs the delayed action when the dialog is not editing an existing habit,
                    // when the repeat rule is once only, or when none of the TimeFrame, time or
                    // checkList changes are pending. Otherwise it navigates. The cast throws if
                    // the repeat state is not a RepeatConfig.
                    if (editViewModel.editType != EditType.Edit || (editViewModel.repeatRuleState.value as RepeatConfig).getRepeatUnit() == RepeatType.doItOnce || !pendingEdits.containsKey(
                            "TimeFrame"
                        ) && !pendingEdits.containsKey("time")
                        && !pendingEdits.containsKey("checkList")
                    ) {
                        editViewModel.runDelayed { HabitEditAction(dialog, 1)(true) }
                    } else {
                        AppHelpers.navigateToId(NavHostFragment.findNavController(dialog), R.id.set_goal_action)
                    }
                }
            }
        }
    }
}
