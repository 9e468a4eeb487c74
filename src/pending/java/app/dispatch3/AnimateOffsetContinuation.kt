/*
 * Holds the state for resuming ScrollSupport.scrollBy: it stores the resume result, sets label's
 * sign bit, and calls scrollBy again with itself as the continuation.
 */
package app.dispatch3

import continuation.Continuation
import kotlin.jvm.internal.Ref
import suspension.ContinuationBase

class AnimateOffsetContinuation(completion: Continuation?) : ContinuationBase(completion) {
    var floatRef: Ref.FloatRef? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ScrollSupport.scrollBy(null, 0.0f, this)
    }
}
