/*
 * Wraps WorkManager in two suspending calls. One enqueues unique one-time work under a name and
 * policy; the other reports whether any work under a name is running or enqueued. Both take the
 * WorkManagerImpl instance for the context and suspend on a ListenableFuture rather than blocking.
 * The companion's collector is reused as TimeoutOptions.timeSource.
 */
package alarm.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import app.work.WorkInfoByNameQuery
import app.tasks.DatabaseTask
import app.ui.common.FlowCollector
import app.ui.common2.ComposeUiHelpers
import app.util4.CoroutineBuildersHelpers

class WorkStatusChecker {
    public final suspend fun enqueueWork(context: Context, name: String, policy: ExistingWorkPolicy, request: OneTimeWorkRequest) {
        val f = WorkManagerImpl.getInstance(context)
        // Suspends until the enqueue operation's result future completes.
        ComposeUiHelpers.awaitListenableFuture(f.enqueueUniqueWork(name, policy, request).result)
    }
    public final suspend fun isWorkActive(context: Context, name: String): Boolean {
        val r = WorkManagerImpl.getInstance(context)
        val workDatabase = r.workDatabase

        val executor = r.workTaskExecutor

        val query = WorkInfoByNameQuery(name, 0)

        // The name query runs on WorkManager's serial task executor against its own database.
        val future = CoroutineBuildersHelpers.runOnExecutorAsFuture(executor.serialTaskExecutor, "loadStatusFuture", DatabaseTask(12, query, workDatabase))
        val list = ComposeUiHelpers.awaitListenableFuture(future) as List<*>

        // Returns on the first RUNNING or ENQUEUED entry, so [SUCCEEDED, ENQUEUED] gives true. An
        // empty list, or one holding only finished or blocked work, gives false.
        for (info in list) {
            val state = (info as WorkInfo).state
            if (state != WorkInfo.State.RUNNING && state != WorkInfo.State.ENQUEUED) {
                continue
            }
            return true
        }
        return false
    }
    companion object {
        @JvmField
        val factory: FlowCollector = FlowCollector(23)
    }
}
