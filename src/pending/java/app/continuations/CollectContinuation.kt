/*
 * Holds the suspended state of FlowFactory.collectFrom: its saved locals, the resume result and a
 * state word. Each resume re-enters collectFrom with this object.
 */
package app.continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class CollectContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
        var holder: Ref.ObjectRef<Any?>? = null
        var collector: AbortingCollector? = null
        var result: Any? = null
        var stateBits = 0

        override fun invokeSuspend(c: Any?): Any? {
            this.result = c
            // The OR only adds the sign bit, so whatever the lower bits of stateBits hold survives
            // the resume.
            this.stateBits = stateBits or Int.MIN_VALUE
            return FlowFactory.collectFrom(null, this)
        }

}
