@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package pb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The base of the compiled suspend lambdas (kotlin's SuspendLambda): a subclass keeps its
 * state in fields and a label, [create] copies it for a new [completion], and [invokeSuspend] runs
 * the state machine from the current label, handing itself on as the continuation of each
 * suspension. When the machine runs to its end, the result (or the thrown error) resumes
 * [completion]. Subclasses implement Function2/Function3 by `create(...).invokeSuspend(Unit)`,
 * which is how the coroutine builders start a suspend function value that is no SuspendLambda.
 *
 * [invokeSuspend] gets a resume value in its raw form (a value, or a failure that
 * `m6.Results.throwOnFailure(result)` throws), as the compiled code expects.
 */
abstract class SuspendLambda(
    val arity: Int,
    val completion: Continuation<Any?>?,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    /** Runs the state machine from the current label; returns the result or COROUTINE_SUSPENDED. */
    abstract fun invokeSuspend(result: Any?): Any?

    /** A fresh copy of this lambda that resumes [completion] when it ends. */
    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> =
            try {
                val value = invokeSuspend(result.value)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
        completion!!.resumeWith(outcome)
    }

    override fun toString(): String = "Continuation at ${javaClass.name}"
}
