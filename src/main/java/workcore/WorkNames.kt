package workcore

import android.net.NetworkRequest
import com.google.common.util.concurrent.ListenableFuture

// Stand-ins for WorkManager internals that the library-copy branches 2, 4 and 5 of
// app.tasks.SuspendTaskRunner name (WorkerWrapper, network constraints, its logger).

/** A unit of background work: startWork returns the future of its result. */
interface Worker {
    fun startWork(): ListenableFuture<*>

    /** What the work shows while it runs in the foreground. */
    fun foregroundInfo(): androidx.work.ForegroundInfo
}

/** The network a work item's constraints ask for, or null. */
class NetConstraints(private val request: NetworkRequest?) {
    fun networkRequest(): NetworkRequest? = request
}

/** WorkManager's logger; get() returns it (the branches only touch it). */
object WorkLog {
    fun get(): WorkLog = this
}
