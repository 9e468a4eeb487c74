package notes

import ai.chat2.ChatViewModel
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The callbacks of the chat input field: kind 1 gets the field's focus state (focus moves the
 * cursor to the end of the text), kind 2 gets each new field value.
 */
class NoteCallback(private val model: ChatViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> if ((value as FocusState).isFocused) model.setTextField(model.textFieldFlow.value, true)
            else -> model.setTextField(value as TextFieldValue, false)
        }
        return Unit
    }
}
