package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchJob

/** A new scope of its own (a supervisor job), for fire-and-forget work. */
fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob())

/** CoroutineScope.launch(context) { block } */
fun CoroutineScope.launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchJob(context, block = block)
