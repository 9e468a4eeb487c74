/*
 * Helpers that turn a two-argument suspend-style function into a runnable continuation or start it
 * directly, choosing an implementation by whether the completion's context is empty.
 */
package coroutine

import continuation.InterceptingContinuation
import continuation.SuspendLambda
import coroutines.Continuation2
import kotlin.coroutines.EmptyCoroutineContext

fun Function2<Any?, Continuation2<Any?>, Any?>.createCoroutine(
    receiver: Continuation2<Any?>,
    completion: Continuation2<Any?>
): Continuation2<Any?> {
    // SuspendLambda instances build their own continuation via create; other functions are
    // wrapped, using ImmediateCoroutine for an empty context and DispatchedCoroutine otherwise,
    // with receiver later passed as the block's first argument.
    return if (this is SuspendLambda) {
        this.create(receiver, completion)
    } else {
        val context = completion.getContext()
        if (context == EmptyCoroutineContext) {
            ImmediateCoroutine(this, completion, receiver)
        } else {
            DispatchedCoroutine(completion, context, this, receiver)
        }
    }
}


/**
 * Falls back to the receiver itself when it isn't an InterceptingContinuation or its intercepted()
 * yields null.
 */
fun Continuation2<Any?>.intercepted(): Continuation2<Any?> =
    (this as? InterceptingContinuation)?.intercepted() ?: this

fun startCoroutine(
    block: Function2<Any?, Continuation2<Any?>, Any?>,
    receiver: Any?,
    completion: Continuation2<Any?>
): Any? {
    val context = completion.getContext()
    // Invokes block at once with a starter continuation wrapping completion, picking the
    // context-free starter for EmptyCoroutineContext; whatever block returns goes straight back to
    // the caller.
    return block.invoke(
        receiver, if (context == EmptyCoroutineContext) (EmptyContextCoroutineStarter(completion))
        else (ContextCoroutineStarter(
            context,
            completion
        ))
    )


}
