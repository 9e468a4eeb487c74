package Ib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines calls in their compiled form, with an explicit continuation. */
@Suppress("ClassName", "FunctionName")
object SuspendCalls {
    /** delay(millis): returns COROUTINE_SUSPENDED, or Unit when the wait is already over. */
    @JvmStatic
    fun delay(millis: Long, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.delay(millis) }.startCoroutineUninterceptedOrReturn(continuation)

    /** async(context, block) with the compiled default mask (bit 1: no context, bit 2: default start). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun async(scope: CoroutineScope?, context: CoroutineContext?, block: suspend CoroutineScope.() -> Any?, mask: Int): Deferred<Any?> =
        scope!!.async(context ?: EmptyCoroutineContext, CoroutineStart.DEFAULT, block)

    /** awaitAll() of [deferreds]: the list of their results. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitAll(deferreds: Collection<*>, continuation: Continuation<Any?>): Any? =
        suspend { (deferreds as Collection<Deferred<Any?>>).awaitAll() }.startCoroutineUninterceptedOrReturn(continuation)

    /** withTimeout(timeMillis) running the compiled suspend block [block]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withTimeout(timeMillis: Long, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withTimeout(timeMillis) { (block as suspend CoroutineScope.() -> Any?).invoke(this) } }
            .startCoroutineUninterceptedOrReturn(continuation)
}
