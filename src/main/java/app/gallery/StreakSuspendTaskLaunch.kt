package app.gallery

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The task of [caseIndex] as a coroutine body for launch (the compiled form passes the lambda's
 * arity and a null completion first).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StreakSuspendTask(arity: Int, caseIndex: Int, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { StreakSuspendTask(caseIndex).invoke(this) }
