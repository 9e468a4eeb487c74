package app.continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** kotlinx Flow operators in the compiled call form (the caller's continuation as last argument). */
@Suppress("UNCHECKED_CAST")
object FlowFactory {
    /** The first value of [flow], or null when it ends empty; COROUTINE_SUSPENDED while waiting. */
    @JvmStatic
    fun <T> firstOrNull(flow: Flow<T>, continuation: Continuation<*>): Any? =
        (suspend { flow.firstOrNull() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<T?>)
}
