/*
 * Shows a dialog where the repeat setting of a routine is edited in Compose. It takes the
 * RoutineEditViewModel from the parent fragment, attaches a HabitScheduleViewModel to it in
 * onCreate, and passes both to EditRepeatScreen. onCreate always comes before onCreateView, so the
 * screen only sees the schedule model after it has been attached.
 */
package life.enerjoy.alarm.schedule.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import alarm.schedule.edit.EditRepeatScreen
import app.alarm.edit.RepeatSettingAction
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.routine.edit.RoutineEditViewModel
import app.alarm.edit.HabitScheduleViewModel

class EditRepeatSettingDialog : BaseDialogFragment() {
    /**
     * Both lambdas resolve to the parent fragment, so changes made here land in the view model of
     * the editor that opened this dialog.
     */
    private val editViewModel by viewModel<RoutineEditViewModel>(
        { requireParentFragment() },
        { requireParentFragment() },
    )

    /**
     * Keyed by the class's simple name.
     */
    private val repeatSettingViewModel by viewModel<HabitScheduleViewModel>(HabitScheduleViewModel::class.java.simpleName)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to run before the view is created because EditRepeatScreen reads from this model.
        repeatSettingViewModel.attach(editViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            EditRepeatScreen(
                Modifier, editViewModel, repeatSettingViewModel,
                onDiscard = RepeatSettingAction(this, 0),
                onClose = RepeatSettingAction(this, 1)
            )
        }
    }

    override fun screenName(): String = "EditRepeatSetting"
    override fun getDialogTheme(): Int = R.style.ThemeOverlay_DialogThemeWithStatusBar
    override fun getWindowAnimations(): Int = R.style.SlideLeftAnimation
}
