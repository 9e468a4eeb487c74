/*
 * Decides what happens when the edit screen is closed. If isDirty is set and the view models
 * report a change, it calls onDismiss; otherwise it commits and calls onConfirm. kind 0 checks the
 * date and commits through EditScreens.selectDate, while any other kind checks the schedule and
 * applies the repeat setting.
 */
package alarm.schedule.edit

import androidx.lifecycle.viewModelScope
import app.alarm.edit.HabitScheduleViewModel
import app.routine.edit.RoutineEditViewModel
import kotlinx.coroutines.launch

class CloseHandler(
    val isDirty: Boolean,
    val habitViewModel: RoutineEditViewModel,
    val repeatViewModel: HabitScheduleViewModel,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (isDirty && !habitViewModel.isDateUnchanged(repeatViewModel)) onDismiss()
                else EditScreens.selectDate(habitViewModel, repeatViewModel, onConfirm)
            }
            else -> {
                if (isDirty && !habitViewModel.isScheduleUnchanged(repeatViewModel)) onDismiss()
                else {
                    // launch returns at once, so onConfirm runs without waiting for
                    // applyRepeatSetting to finish.
                    habitViewModel.viewModelScope.launch {
                        habitViewModel.applyRepeatSetting(repeatViewModel)
                    }
                    onConfirm()
                }
            }
        }
    }
}
