/*
 * Starts up to two async ResultTask jobs, based on what UserSessionScope.pendingCleanup holds, and
 * waits for all of them. It then passes the callback either the first non-Success result in start
 * order or Success. With nothing pending, no job starts and Success is reported at once.
 */
package app.content

import app.auth2.ResultLabel
import app.auth2.Success
import debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.log.LogSink

suspend fun CoroutineScope.ResultAggregator(isPremium: Boolean, callback: (ResultLabel) -> Unit) {
    val deferred = ArrayList<Deferred<ResultLabel>>()
    val pending = UserSessionScope.pendingCleanup

    if (pending.items.isNotEmpty()) {
        // isPremium only picks which ResultTask variant runs for the pending items.
        val task = if (isPremium) {
            ResultTask(2, 26, null)
        } else {
            ResultTask(2, 27, null)
        }
        deferred.add(async(block = task))
    } else if (DebugFlags.enabled) {
        LogSink.javaClass
    }

    if (pending.others.isNotEmpty()) {
        val task = ResultTask(2, 28, null)
        deferred.add(async(block = task))
    }

    // Every job is awaited before any result is checked, so a failure in the first job does not
    // stop the wait for the second.
    val allStatuses = deferred.map { it.await() }

    for (status in allStatuses) {
        if (status !is Success) {
            callback(status)
            return
        }
    }

    callback(Success)
}
