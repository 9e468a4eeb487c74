package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Records the app's usage sessions. Started once per process (the app-start lifecycle observer checks
 * and sets [initialized]); the recording runs in [scope], off the main thread.
 */
object SessionCollector {
    @Volatile
    var initialized: Boolean = false

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
