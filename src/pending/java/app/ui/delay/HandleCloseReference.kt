/*
 * Wraps a close action as a no-argument function. visible and note are fixed when the object is
 * built, while the two MutableStates are passed live to AppUtils.validateAndSubmit on each invoke.
 */
package app.ui.delay

import androidx.compose.runtime.MutableState
import com.bumptech.glide.AppUtils

// Reference to the handleClose function local to MoodReasonNoteScreen.
class HandleCloseReference(
    private val visible: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val note: String,
    private val onDismiss: (Boolean) -> Unit,
    private val noteState: MutableState<String>,
    private val onSave: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        AppUtils.validateAndSubmit(visible, visibleState, note, onDismiss, noteState, onSave)
    }
}
