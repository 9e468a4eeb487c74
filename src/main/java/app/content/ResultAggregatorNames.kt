package app.content

import app.auth2.ResultLabel
import app.gallery.StreakSuspendTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The compiled form of `launch { ResultAggregator(isPremium, callback) }` (LoginViewModel.fetchSession):
 * the suspend lambda that runs [ResultAggregator] on the scope and hands its result to [callback].
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResultAggregator(isPremium: Boolean, callback: (Any?) -> Any?, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { ResultAggregator(isPremium) { result -> callback(result) } }

/** StreakSuspendTask's suspend lambda of [caseIndex] as ResultAggregator awaits it: a load/sync result. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ResultTask(arity: Int, caseIndex: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> ResultLabel =
    { StreakSuspendTask(caseIndex).invoke(this) as ResultLabel }
