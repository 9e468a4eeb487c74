package app.util4

import app.discover.AddEditListViewModel
import app.habit.task.MemoryHabitData

/**
 * The add sheet's row tick (kind 12, HabitEditScreen): [receiver] is the sheet's view model, the
 * argument the habit whose row was tapped; its row flips between ticked and not.
 */
class SwitchLambda(val receiver: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val viewModel = receiver as AddEditListViewModel
        val habit = p1 as MemoryHabitData
        viewModel.setTaskAdapterList(viewModel.habitsFlow.value.map { if (it.memoryHabitData == habit) it.copy(isSelected = !it.isSelected) else it })
        return Unit
    }
}
