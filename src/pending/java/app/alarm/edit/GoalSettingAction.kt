/*
 * Opens one of two editors for a goal count setting, chosen by index. Index 0 shows a number input
 * seeded with the current target and the habit's color. Index 1 opens a unit picker seeded with
 * the current unit and color, and listens for its answer under "EditGoalUnit". Both editors report
 * back through a GoalDialogCallback on the same dialog.
 */
package app.alarm.edit

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentActivity
import dialogs.showDialog
import life.enerjoy.alarm.schedule.edit.EditGoalDialog
import listeners.CallbackResultListener
import tracker.ActivityTracker

class GoalSettingAction(
    val dialog: EditGoalDialog,
    val setting: MutableState<GoalCountSetting>,
    val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (index) {
            0 -> {
                NumberInputDialog.show(
                    2131952844,
                    setting.value.target,
                    99999,
                    0,
                    dialog.habitViewModel.color.value,
                    null,
                    callback = GoalDialogCallback(dialog, 1),
                )
                return Unit
            }
            else -> {
                val initUnit = setting.value.unit
                val color = dialog.habitViewModel.color.value
                val callback = GoalDialogCallback(dialog, 3)
                // The unit picker is shown through the current activity's fragment manager; when
                // no current activity is available, nothing is shown and Unit is still returned.
                val activity = ActivityTracker.currentActivity?.get() as FragmentActivity?
                if (activity != null) {
                    val unitDialog = GoalUnitDialog()
                    // The listener is registered before the picker is shown and is bound to the
                    // activity's lifecycle rather than the dialog's.
                    activity.supportFragmentManager.setFragmentResultListener(
                        "EditGoalUnit",
                        activity,
                        CallbackResultListener(callback, 1),
                    )
                    val args = GoalUnitArgs(initUnit, color)
                    val bundle = Bundle()
                    bundle.putParcelable("meplus:arg", args)
                    unitDialog.showDialog(bundle)
                }
                return Unit
            }
        }
    }
}
