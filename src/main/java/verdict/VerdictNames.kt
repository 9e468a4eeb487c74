package verdict

import icons.IconViewModel
import androidx.compose.runtime.MutableState

/** Kind 8: the tap on the intro image: marks [state] as seen (true) and opens the icon picker of [model]. */
class VerdictAction(private val kind: Int, private val model: IconViewModel, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        if (kind == 8) {
            state.value = true
            model.openPicker()
        }
    }
}
