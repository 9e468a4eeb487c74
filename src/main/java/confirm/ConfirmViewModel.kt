package confirm

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The answer of a confirm dialog; MultiStepCoroutine kind 15 waits for it before it quits. */
class ConfirmViewModel : ViewModel() {
    private val answers = Channel<Boolean>(Channel.CONFLATED)

    /** The user confirmed ([confirmed] true) or cancelled. */
    fun answer(confirmed: Boolean) {
        answers.trySend(confirmed)
    }

    /** Waits for the next answer (called with the caller's continuation). */
    fun awaitAnswer(continuation: Continuation<Any?>): Any? =
        suspend { answers.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}
