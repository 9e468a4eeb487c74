/*
 * Shows a dialog where a routine's repeat calendar is edited in Compose. It uses the parent
 * fragment's RoutineEditViewModel and attaches a HabitScheduleViewModel to it in onCreate. Both
 * models then go to EditRepeatCalendarScreen when the view is built, so the attach call runs
 * before any composition reads the schedule model.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import alarm.schedule.edit.EditRepeatCalendarScreen
import app.alarm.edit.RepeatCalendarAction
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import app.alarm.edit.HabitScheduleViewModel

class EditRepeatCalendarDialog : BaseDialogFragment() {
    /**
     * Both lambdas give the parent fragment, so this dialog works on the editor's view model
     * instead of its own; requireParentFragment throws if no fragment hosts the dialog.
     */
    private val editViewModel by viewModel<RoutineEditViewModel>({ requireParentFragment() }, { requireParentFragment() })
    /**
     * Keyed by the class's simple name.
     */
    private val repeatCalendarViewModel by viewModel<HabitScheduleViewModel>(HabitScheduleViewModel::class.java.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so the screen gets an already attached model.
        repeatCalendarViewModel.attach(editViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) {
            EditRepeatCalendarScreen(
                Modifier, editViewModel, repeatCalendarViewModel,
                onDiscard = RepeatCalendarAction(this, 0),
                onClose = RepeatCalendarAction(this, 1))
        }
    }

    override fun screenName(): String = "EditRepeatCalendar"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation
}
