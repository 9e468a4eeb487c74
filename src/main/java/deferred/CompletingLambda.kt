package deferred

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine that runs [block] (a suspend CoroutineScope.() -> Any?) and completes [deferred]
 * with its result, or with its exception. [continuation] is unused (null).
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CompletingLambda(
    deferred: CompletableDeferred<Any?>,
    block: Function2<*, *, *>,
    continuation: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    try {
        deferred.complete((block as suspend CoroutineScope.() -> Any?).invoke(this))
    } catch (e: Throwable) {
        deferred.completeExceptionally(e)
    }
}
