/*
 * Shows a dialog for the reminder time of a routine. It takes the RoutineEditViewModel from the
 * parent fragment, binds a HabitEditViewModel to it in onCreate, and gives both to EditTimeScreen.
 * Discard and close are handled by EditTimeDialogAction on this dialog, told apart by index 0 or
 * 1.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import alarm.schedule.edit.EditTimeScreen
import app.alarm.edit.EditTimeDialogAction
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import app.alarm.edit.HabitEditViewModel

/**
 * 提醒时间
 */
class EditTimeDialog : BaseDialogFragment() {
    /**
     * Both lambdas return the parent fragment, so the time picked here goes into the editor's
     * shared view model.
     */
    private val editViewModel by viewModel<RoutineEditViewModel>(
        { requireParentFragment() },
        { requireParentFragment() })

    /**
     * Keyed by the class's simple name.
     */
    private val timeViewModel by viewModel<HabitEditViewModel>(HabitEditViewModel::class.java.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so the binding exists before the composition built in onCreateView
        // reads either model.
        timeViewModel.bindViewModel(editViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            EditTimeScreen(
                Modifier, editViewModel, timeViewModel,
                onDiscard = {
                    EditTimeDialogAction(this, 0).invoke()
                },
                onClose = {
                    EditTimeDialogAction(this, 1).invoke()
                })
        }
    }

    override fun screenName(): String = "EditTime"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation
}
