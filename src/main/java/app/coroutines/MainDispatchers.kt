package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines suspending calls in the compiled call form (the caller's continuation last). */
@Suppress("UNCHECKED_CAST")
object MainDispatchers {
    /** Waits [millis] ms (kotlinx delay); COROUTINE_SUSPENDED while waiting. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.delay(millis) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
