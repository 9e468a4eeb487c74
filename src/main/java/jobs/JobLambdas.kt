package jobs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import runner.SingleJobRunner
import kotlin.coroutines.Continuation

/** The coroutine that waits for [deferred] and returns its value ([kind] 1). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AwaitTaskLambda(deferred: Deferred<*>, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Any? = {
    deferred.await()
}

/**
 * The job of a [SingleJobRunner]: it cancels the job that ran before ([previous]) and waits for it
 * to end, then runs the runner's task.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun JobTaskLambda(previous: Job?, runner: SingleJobRunner, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    previous?.cancelAndJoin()
    runner.task()
}
