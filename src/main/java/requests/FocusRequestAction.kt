package requests

import ai.chat2.ChatViewModel
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

/** A tap on the chat input: focuses the field and shows the keyboard while the chat takes input. */
class FocusRequestAction(
    private val requester: FocusRequester,
    private val keyboard: SoftwareKeyboardController?,
    private val model: ChatViewModel,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!model.enabledFlow.value) return
        requester.requestFocus()
        keyboard?.show()
    }
}
