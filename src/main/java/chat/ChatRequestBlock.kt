package chat

import ai.chat2.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine that sends the chat input of [viewModel] as a request ([kind] 1). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ChatRequestBlock(viewModel: ChatViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    viewModel.startRequest()
}
