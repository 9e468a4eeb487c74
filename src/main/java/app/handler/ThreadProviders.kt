package app.handler

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** What ExecutorHolder's lazy threads are made of. */
object ThreadProviders {
    /** A handler on the main looper. */
    @JvmField
    val BACKGROUND: () -> Handler = { Handler(Looper.getMainLooper()) }

    /** A handler on a worker thread of its own. */
    @JvmField
    val WORKER: () -> Handler = {
        val thread = HandlerThread("ExecutorHolder-worker")
        thread.start()
        Handler(thread.looper)
    }

    /** One scheduler thread; its tasks run in order. */
    @JvmField
    val SCHEDULED: () -> ScheduledExecutorService = {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "ExecutorHolder-scheduled").apply { isDaemon = true }
        }
    }
}
