package keyboard

import ai.chat2.ChatViewModel
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coroutines.ScopeSuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The chat input's keyboard effect: while the screen is resumed and the chat takes input, the field
 * has focus and the keyboard shows; when the screen leaves the resumed state, the focus is cleared
 * and the keyboard hides.
 */
class KeyboardEffect(
    private val model: ChatViewModel,
    private val owner: LifecycleOwner,
    private val requester: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    @Suppress("unused") private val completion: Any?,
    @Suppress("unused") private val kind: Int,
) : ScopeSuspendLambda() {
    override suspend fun run(scope: CoroutineScope) {
        owner.lifecycle.currentStateFlow.collect { state ->
            if (state.isAtLeast(Lifecycle.State.RESUMED) && model.enabledFlow.value) {
                requester.requestFocus()
                keyboard?.show()
            } else {
                focusManager.clearFocus()
                keyboard?.hide()
            }
        }
    }
}
