package pairs

import ai.chat2.ChatViewModel
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import settings.SettingsModel

/**
 * Button actions over two captured values. Kind 7: the media placeholder's button, clears the focus
 * and saves the settings. Kind 24: the chat's send button, sends the typed text when it is not blank.
 */
class PairAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                (first as FocusManager).clearFocus()
                (second as SettingsModel).save()
            }
            24 -> {
                val text = ((second as State<*>).value as TextFieldValue).text
                if (text.isNotBlank()) (first as ChatViewModel).startRequest()
            }
        }
    }
}
