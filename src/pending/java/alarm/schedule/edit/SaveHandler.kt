/*
 * Commits the edited repeat choice and then calls onSave. kind 0 commits through
 * EditScreens.selectDate, and any other kind launches applyRepeatSetting and calls onSave straight
 * away, without waiting for it to finish.
 */
package alarm.schedule.edit

import androidx.lifecycle.viewModelScope
import app.alarm.edit.HabitScheduleViewModel
import app.routine.edit.RoutineEditViewModel
import kotlinx.coroutines.launch

class SaveHandler(
    val habitViewModel: RoutineEditViewModel,
    val repeatViewModel: HabitScheduleViewModel,
    val onSave: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> EditScreens.selectDate(habitViewModel, repeatViewModel, onSave)
            else -> {
                habitViewModel.viewModelScope.launch {
                    habitViewModel.applyRepeatSetting(repeatViewModel)
                }
                onSave()
            }
        }
    }
}
