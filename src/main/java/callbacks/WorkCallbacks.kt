package callbacks

import android.content.Context
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import workcore.Worker
import androidx.work.ForegroundUpdater

/** Sets a work item's foreground before it starts (WorkerWrapper's step for expedited work on old APIs). */
class ForegroundTask(
    val worker: Worker, val spec: WorkSpec, val updater: ForegroundUpdater, val context: Context,
    completion: Continuation<*>?, val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        updater.setForegroundAsync(context, java.util.UUID.fromString(spec.id), worker.foregroundInfo()).get()
}

/** Hands each constraint state to the collecting [producer]; [kind] tells the callers apart. */
class StateForwarder(val kind: Int, val timeout: kotlinx.coroutines.Job, val producer: kotlinx.coroutines.channels.ProducerScope<Any?>) :
    (Any?) -> Unit {
    override fun invoke(state: Any?) {
        timeout.cancel()
        producer.trySend(state)
    }
}
