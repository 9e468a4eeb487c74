/*
 * Bottom-sheet dialog that hosts EditReminderScreen. The screen gets the app-scoped
 * RoutineEditViewModel, a dialog-scoped HabitEditViewModel, and two ReminderEditAction callbacks
 * built from this dialog with distinct codes for discard and close. onCreate links the reminder
 * view model to the shared one.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import appscope.appViewModels
import base.BaseComposeDialog
import common.composeView
import alarm.schedule.edit.EditReminderScreen
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.alarm.edit.HabitEditViewModel
import app.alarm.edit.ReminderEditAction
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel

class EditReminderDialog :  BaseComposeDialog() {
    private val sharedViewModel: RoutineEditViewModel by appViewModels()
    /**
     * Created per dialog with the default factory, unlike the shared model.
     */
    private val reminderViewModel: HabitEditViewModel by viewModels()

    override fun styleResId(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    override fun themeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun screenName(): String? {
        return "EditReminder"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return composeView(context) {
            EditReminderScreen(Modifier, sharedViewModel, reminderViewModel,
                onDiscard = ReminderEditAction(this@EditReminderDialog, 0),
                onClose = ReminderEditAction(this@EditReminderDialog, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onCreateView in the fragment lifecycle, so the models are linked
        // before the screen first composes.
        reminderViewModel.bindViewModel(sharedViewModel)
    }
}
