/*
 * Holds the suspended state of FlowFactory.receive: its saved locals, the resume result and a
 * state word. Each resume calls receive again with this object.
 */
package app.continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ReceiveContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        var holder: Ref.ObjectRef<Any?>? = null
        var collector: AbortingCollector? = null
        var result: Any? = null
        var stateBits = 0

        override fun invokeSuspend(c: Any?): Any? {
            result = c
            // The OR only adds the sign bit, so the lower bits of stateBits stay as they were.
            stateBits = stateBits or Int.MIN_VALUE
            return FlowFactory.receive(null, this)
        }
    }
