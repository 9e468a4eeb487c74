/*
 * Launches a MultiStepCoroutine in the viewModelScope of the dialog's HabitListViewModel when a
 * chip is picked. Variant 0 passes the picked ScreenTitle with the argument 18, and any other
 * variant passes a HabitFilter with 16.
 */
package app.task.dialogs

import androidx.lifecycle.viewModelScope
import app.coroutine4.MultiStepCoroutine
import app.coroutines.CoroutineBuilders
import app.discover.ScreenTitle
import app.habit.filter.HabitFilter
import app.schedule.HabitListViewModel

internal class FilterClickHandler(
    val dialog: ManageTaskFilterDialog,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // The casts throw ClassCastException if the argument type does not match the
                // variant. The view model is looked up from the delegate on each click.
                val tagName = p1 as ScreenTitle
                val viewModel = dialog.viewModelDelegate.value as HabitListViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, MultiStepCoroutine(viewModel, tagName, null, 18), 3)
            }
            else -> {
                val habitFilter = p1 as HabitFilter
                val viewModel = dialog.viewModelDelegate.value as HabitListViewModel
                CoroutineBuilders.launch(viewModel.viewModelScope, null, null, MultiStepCoroutine(viewModel, habitFilter, null, 16), 3)
            }
        }
    }
}
