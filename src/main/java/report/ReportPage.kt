package report

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** A report page as a BranchingSuspendLambda branch uses it (no first-commit class implements it). */
interface ReportFragment {
    fun viewModel(): ReportModel
}

/** A report page's state: its data, null until loaded. */
abstract class ReportModel : ViewModel() {
    abstract val data: StateFlow<Any?>

    /** Loads the report's data. */
    abstract suspend fun load()
}

/** Loads [model]'s report ([kind]: the compiled lambda's case). */
@Suppress("UNUSED_PARAMETER")
fun ReportTask(model: ReportModel, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = { model.load() }
