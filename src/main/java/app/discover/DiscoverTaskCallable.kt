/*
 * Acts as a no-argument function whose behaviour is chosen by kind, with onResult and data cast to
 * fit that kind. Kind 0 takes the DiscoverHabitEditFragment as onResult and a habit type id as
 * data. It folds every change from the fragment's RoutineEditViewModel into
 * AddEditListViewModel.habitDataMap, regroups the current habits by type id for updateHabitGroups,
 * and then dismisses the fragment.
 */
package app.discover

import androidx.lifecycle.viewModelScope
import app.habit.task.HabitChange
import app.habit.task.MemoryHabitData
import kotlinx.coroutines.launch

class DiscoverTaskCallable(
    val kind: Int,
    val onResult: Any?,
    val data: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Merges the edited habit data into the list and closes the edit page.
                val receiver = onResult as DiscoverHabitEditFragment
                val habitTypeId = data as String
                val editStates = receiver.discoverViewModel.changes
                val viewModel = receiver.habitViewModel
                for ((_, editState) in editStates) {
                    val dataMap = viewModel.habitDataMap
                    // Each pass rereads the entry, so with several changes each one merges onto
                    // the previous result, and non-null new fields win; for example, old habit H
                    // with subtasks S plus new habit null with subtasks T gives H with T.
                    val oldData = dataMap[habitTypeId] ?: MemoryHabitData(planTags = emptyList())
                    val newData = editState.toMemoryData()
                    HabitChange.pendingHabit = newData.habitData
                    dataMap[habitTypeId] = MemoryHabitData(
                        newData.habit ?: oldData.habit,
                        newData.subtasks ?: oldData.subtasks,
                        newData.customInfo ?: oldData.customInfo,
                        newData.planTags ?: oldData.planTags,
                    )
                }
                // Items with no habit are grouped under the empty key.
                val habitGroups = viewModel.habitsFlow.value.groupBy { item ->
                    item.memoryHabitData.habit?.habitTypeID ?: ""
                }
                viewModel.viewModelScope.launch {
                    viewModel.updateHabitGroups(habitGroups)
                }
                HabitChange.pendingHabit = null
                receiver.dismiss()
                Unit
            }

            // The other kinds wait in src/pending (DiscoverTaskCallable.2.kt) with their callers.
            else -> throw IllegalStateException("app.discover.DiscoverTaskCallable kind $kind is not in the build")
        }
    }
}
