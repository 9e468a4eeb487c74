package workrun

import android.content.Context
import androidx.work.impl.model.WorkSpec
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine
import workcore.Worker

/** Runs one work item: its context, spec and executors. */
class WorkerRunner(val appContext: Context, val workSpec: WorkSpec, val taskExecutor: TaskExecutors)

class TaskExecutors(val mainThreadExecutor: Executor)

object FutureWaits {
    /** Waits for [future] without blocking; cancelling the wait cancels the future. */
    suspend fun await(future: ListenableFuture<*>, worker: Worker): Any? = suspendCancellableCoroutine { continuation ->
        future.addListener({
            try {
                continuation.resumeWith(Result.success(future.get()))
            } catch (e: Throwable) {
                continuation.resumeWith(Result.failure(e.cause ?: e))
            }
        }, Runnable::run)
        continuation.invokeOnCancellation { future.cancel(false) }
    }
}
