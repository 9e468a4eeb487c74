package focus

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** The search key of the keyboard (kind 6): clears the focus, which hides the keyboard. */
class FocusClearLambda(val focusManager: FocusManager, val kind: Int) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        require(kind == 6) { "Unknown kind $kind" }
        focusManager.clearFocus()
    }
}
