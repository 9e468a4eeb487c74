/*
 * Starts a record save and a completion sync, but only while rightSelected is true. update picks
 * the circle color from the two color states and then launches two independent coroutines:
 * RecordSaveSuspend in the fragment view model's scope and syncCompletionJob in the list view
 * model's scope. Neither coroutine waits for the other, so their order is not fixed.
 */
package app.habit

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.gallery.RecordSaveSuspend
import app.habit.detail.HabitItemViewModel
import habit.model.HabitItemData
import kotlinx.coroutines.launch
import app.core2.O0_2
import app.core2.Z_2

class HabitItemUpdater(
    private val fragment: GoalTimerFragment,
    private val habitItemData: HabitItemData,
    private val isChecked: Boolean,
    private val lifecycleScope: Activity,
    private val listViewModel: HabitItemViewModel,
    private val rightSelected: Z_2<Boolean>,
    private val layoutBtnThemeColor: O0_2<Boolean>,
    private val btnOnColor: Z_2<Int>,
    private val btnOffColor: Z_2<Int>,
) {
    fun update() {
        if (rightSelected.value) {
            // Coroutine for saving data
            val viewModel = fragment.viewModel
            // If layoutBtnThemeColor is true, btnOnColor's value is used; otherwise btnOffColor's
            // value is used.
            val selectedCircleNumber =
                if (layoutBtnThemeColor.value) btnOnColor.value else btnOffColor.value
            val from = fragment.args.from

            viewModel.viewModelScope.launch {
                RecordSaveSuspend(
                    habitItemData,
                    isChecked,
                    viewModel,
                    from,
                    lifecycleScope,
                    selectedCircleNumber
                )
            }
            listViewModel.viewModelScope.launch {
                syncCompletionJob(listViewModel, 2)
            }
        }
    }
}
