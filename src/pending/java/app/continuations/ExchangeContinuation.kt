/*
 * Holds the suspended state of FlowFactory.exchange: the adapter, the shared reference, the resume
 * result and a state word. Each resume re-enters exchange with this object.
 */
package app.continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ExchangeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        var collector: FlowCollectorAdapter? = null
        var result: Any? = null
        var stateBits = 0
        var holder: Ref.ObjectRef<Any?>? = null

        override fun invokeSuspend(c: Any?): Any? {
            this.result = c
            // The OR only adds the sign bit and leaves the lower bits of stateBits unchanged.
            this.stateBits = stateBits or Int.MIN_VALUE
            return FlowFactory.exchange(null, null, this)
        }

}
