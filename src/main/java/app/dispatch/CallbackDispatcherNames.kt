package app.dispatch

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import counting.CountMode
import kotlinx.coroutines.CoroutineScope

// Names CallbackDispatcher's branches read. Kind 17 (the e-mail fallback of EmailSender) is the one
// the build constructs; the other kinds belong to screens and library code the build does not reach,
// and their types below carry only what those branches read.

/** The content type of a lazy row built from [items] ([kind]: the list): every row has the default (null). */
class ListItemKey(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

/** A screen listing options (kind 0 fills its list). */
interface OptionsFragment

/** A screen listing choices (kind 2 fills its list). */
interface ChoicesFragment

/** A screen listing presets (kind 3 fills its list). */
interface PresetsFragment

/** A screen where a count is typed in (kind 1 checks the input). */
abstract class CountInputFragment : androidx.fragment.app.Fragment() {
    abstract val countViewModel: Lazy<*>
}

/** The count setting's state: its mode, and the save of a new count. */
abstract class CountViewModel : ViewModel() {
    abstract val mode: State<Any?>
    abstract suspend fun save(value: Int)
}

/** Saves [value] through [viewModel] ([kind]: the compiled lambda's case). */
@Suppress("UNUSED_PARAMETER")
fun CountSaveTask(viewModel: CountViewModel, value: Int, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit =
    { viewModel.save(value) }
