package resources

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of a library detail screen: which of its resource categories (tabs) is shown.
 */
class ResourceIdPicker : ViewModel() {
    private val selected = MutableStateFlow(0)
    val selectedIndex: StateFlow<Int> = selected.asStateFlow()

    /** An Int action selects that category; other actions are ignored. */
    fun onAction(action: Any) {
        if (action is Int && action >= 0) selected.value = action
    }
}
