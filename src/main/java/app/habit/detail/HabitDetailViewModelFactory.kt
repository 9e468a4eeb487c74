/*
 * Ignores the requested class and always builds a HabitItemViewModel from the given item and
 * source type. Asking it for any other class fails with a cast error at the caller.
 */
package app.habit.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import habit.model.HabitItemData

class HabitDetailViewModelFactory(val itemData: HabitItemData, val sourceType: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HabitItemViewModel(itemData, sourceType) as T
    }
}
