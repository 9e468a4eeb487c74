/*
 * Implements the text field's onDone callback as a function object that holds a FocusManager and
 * an index.
 */
package animation2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// Keyboard action that clears the current focus, whichever index it was created with
internal class KeyboardActionHandler(
    private val focusHandler: FocusManager,
    private val index: Int
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // Every branch, including else, calls clearFocus, so any index, even a negative or large
        // one, behaves the same; AnswerInputField passes 0.
        when (index) {

            0, 1, 2, 3, 4, 5, 7 -> {
                focusHandler.clearFocus()
            }

            6 -> {
                focusHandler.clearFocus()
            }

            8 -> {
                focusHandler.clearFocus()
            }

            else -> {
                focusHandler.clearFocus()
            }
        }
    }
}
