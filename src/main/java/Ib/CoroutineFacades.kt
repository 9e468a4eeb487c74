package Ib

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** R8-merged kotlinx.coroutines facades (R8 `G_2`), called with an explicit continuation. */
@Suppress("ClassName", "FunctionName")
object G_2 {
    /** delay(millis): returns COROUTINE_SUSPENDED, or Unit when the wait is already over. */
    @JvmStatic
    fun n(millis: Long, continuation: Continuation<Any?>): Any? =
        suspend { delay(millis) }.startCoroutineUninterceptedOrReturn(continuation)
}
