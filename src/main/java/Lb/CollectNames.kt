@file:Suppress("ClassName")

package Lb

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx FlowKt facades, called with an explicit continuation. */
object FlowCalls {
    /** flow.collect(collector). */
    @JvmStatic
    fun collect(flow: Flow<Any?>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)
}

/**
 * A library's R8 flow collector (kind [kind], over [owner] in [scope]) that only MultiStepCoroutine
 * kind 6 builds, a branch nothing in the build starts. Its body is the library's and is not rebuilt:
 * values are taken and dropped.
 */
class DiscardingCollector(val kind: Int, val owner: Any?, val scope: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
