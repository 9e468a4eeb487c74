package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import account.settings.ui.SuspendTaskLambda
import app.navigation.LambdaDispatcher
import items.DiscoverItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sheet of [DiscoverAddEditFragment]: the first-commit HabitEditScreen on the fragment's
 * habit list. Back closes the sheet; the add button runs SuspendTaskLambda kind 18 (adds the ticked
 * habits, schedules the plan reminders, logs and closes the sheet). [enableTabGroup] (grouping by
 * tag) is named by nothing else and not drawn.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DiscoverAddEditFragment.TaskGroupAddEditScreen(enableTabGroup: Boolean) {
    HabitEditScreen(
        null,
        { dismiss() },
        // a row's edit icon opens DiscoverHabitEditFragment on that row (navigation LambdaDispatcher 12)
        { memory -> LambdaDispatcher(12).invoke(habitViewModel.habitsFlow.value.first { it.memoryHabitData == memory }) },
        habitViewModel,
        {
            val item = arguments?.getSerializable("image_text") as? DiscoverItem
            if (item != null) {
                val add = SuspendTaskLambda(item, this, null, 18)
                lifecycleScope.launch { (add as suspend CoroutineScope.() -> Unit).invoke(this) }
            }
        },
        currentComposer,
        0,
    )
}
