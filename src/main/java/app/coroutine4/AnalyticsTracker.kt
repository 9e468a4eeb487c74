package app.coroutine4

import app.discover.AddEditListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The select-all toggle of the add-habits sheet (DispatchedCallback 22, [kind] 1): marks every
 * listed habit selected when [selectAll] is true, else clears them all. [completion] is the
 * lowered continuation slot (unused).
 */
class AnalyticsTracker(
    val viewModel: AddEditListViewModel,
    val selectAll: Boolean,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setTaskAdapterList(viewModel.habitsFlow.value.map { it.copy(isSelected = selectAll) })
    }
}
