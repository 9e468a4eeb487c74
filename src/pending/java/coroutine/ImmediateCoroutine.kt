/*
 * Same two-step state machine as the dispatched variant but built on BaseContinuation with no
 * context, used by createCoroutine when the context is empty.
 */
package coroutine

import app.util4.AppHelpers
import continuation.BaseContinuation
import coroutines.Continuation2

class ImmediateCoroutine(
    private val block: Function2<Continuation2<*>, Continuation2<Any?>, *>,
    completion: Continuation2<Any?>,
    completion2: Continuation2<Any?>
) :
    BaseContinuation(completion) {
    /**
     * The receiver handed to block; the first completion goes to BaseContinuation.
     */
    private val completion = completion2


    private var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                AppHelpers.throwOnFailure(result)
                return (block as Function2<Continuation2<Any?>, Continuation2<Any?>, Any?>).invoke(
                    completion,
                    this
                )
            }

            // Reached when the block suspended and later resumes; label 2 makes any further resume
            // throw.
            1 -> {
                label = 2
                AppHelpers.throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }

}
