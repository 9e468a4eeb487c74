/*
 * Moves the view model's displayed month one month forward or back.
 */
package app.tasks

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.monthShiftAction(
    mode: Int,
    viewModel: HabitViewModel
){
    // Mode 0 moves forward; any other value moves back.
    if(mode==0)viewModel.monthFlow.emit(viewModel.month.value.plusMonths(1))
    else viewModel.monthFlow.emit(viewModel.month.value.minusMonths(1))
}
