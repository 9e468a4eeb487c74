package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/** A new scope of its own (a supervisor job), for fire-and-forget work. */
fun newScope(): CoroutineScope = CoroutineScope(SupervisorJob())
