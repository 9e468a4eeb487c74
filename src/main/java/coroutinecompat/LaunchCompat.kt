package coroutinecompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchSuspend

/**
 * Launches a compiled suspend-lambda object (a SuspendLambda subclass that implements
 * Function2<scope, continuation, result>) as the coroutine body, as the compiled code passes it
 * to `launch(block = ...)`. At run time such an object is the suspend block itself.
 */
@Suppress("UNCHECKED_CAST")
fun CoroutineScope.launch(block: Function2<*, *, *>): Job =
    launchSuspend(block = block as suspend CoroutineScope.() -> Unit)
