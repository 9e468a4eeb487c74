/*
 * Pings the server and tells the callback whether the reply status was exactly 200; any other code
 * is reported as false.
 */
package app.sync

import app.actions.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.SyncResultReporter(callback: ActionDispatcher) {
    val statusCode = ServerApi.pingServer(false)
    // Report success/failure via callback on the main thread
    withContext(Dispatchers.Main) {
        callback.invoke(statusCode == 200)
    }
}
