package tasks

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import taskedit.TaskWrapper

/** A subtask list's view model: saves an edited subtask. */
abstract class SubtaskViewModel : ViewModel() {
    abstract suspend fun save(task: TaskWrapper)
}

/** Saves [task] through [viewModel] ([kind]: the compiled lambda's case). */
@Suppress("UNUSED_PARAMETER")
fun SaveSubtaskTask(viewModel: SubtaskViewModel, task: TaskWrapper, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { viewModel.save(task) }
