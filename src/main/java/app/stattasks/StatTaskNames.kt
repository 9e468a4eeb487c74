package app.stattasks

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import stats.StatTaskData

/** The task the statistics page shows, shared in the activity; the task list sets it. */
class StatTaskViewModel : ViewModel() {
    val selectedTask = MutableStateFlow<StatTaskData?>(null)
}

/** Sets the statistics page's task to [item]. [kind] tells the callers apart. */
class StatTaskUpdate(val viewModel: StatTaskViewModel, val item: StatTaskData, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selectedTask.value = item
    }
}
