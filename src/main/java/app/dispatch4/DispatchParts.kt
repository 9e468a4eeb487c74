package app.dispatch4

import ai.chat2.ChatViewModel
import androidx.compose.ui.text.input.TextFieldValue

/** An event handed to a [Dispatcher]'s listener. */
open class DispatchEvent

/** Hands events to its [listener] (DispatchedCallback 18). */
class Dispatcher(val listener: (DispatchEvent) -> Unit)

/**
 * Work posted with a delay, chosen by [kind]: 11 puts [arg] (a suggested question) into the chat
 * input of [target] and sends it.
 */
class DelayedRunnable(val kind: Int, val target: Any?, val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            11 -> {
                val viewModel = target as ChatViewModel
                viewModel.textFieldState.value = TextFieldValue(arg as String)
                viewModel.startRequest()
            }
        }
    }
}
