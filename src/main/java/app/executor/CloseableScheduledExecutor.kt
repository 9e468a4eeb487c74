/*
 * A scheduled thread pool that is also AutoCloseable, so a `use` block shuts it down and blocks
 * until every queued task has ended. The constructor used fixes `mode`. Built with a rejection
 * handler, it keeps the default afterExecute. Built with a thread factory, it rethrows the failure
 * of each finished task from the worker thread.
 */
package app.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

class CloseableScheduledExecutor : ScheduledThreadPoolExecutor, AutoCloseable {
    /**
     * Set to 0 by the handler constructor and 1 by the factory constructor; DEFAULT_MODE names 0.
     */
    val mode: Int

    constructor(corePoolSize: Int, handler: RejectedExecutionHandler?) : super(corePoolSize, handler) {
        mode = 0
    }

    constructor(factory: ThreadFactory?, corePoolSize: Int) : super(corePoolSize, factory) {
        mode = 1
    }

    override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        when (mode) {
            0 -> super.afterExecute(runnable, throwable)
            else -> {
                super.afterExecute(runnable, throwable)
                // Surfaces a failure of the finished task
                val future = runnable as Future<*>
                try {
                    // On a done future, get throws for a task that failed or was cancelled, and
                    // that exception leaves afterExecute wrapped in a RuntimeException.
                    if (future.isDone) future.get()
                } catch (e: Throwable) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    // Waits for all tasks to finish; an interrupt stops them once and is restored afterwards
    override fun close() {
        val forkJoinPool: ExecutorService = ForkJoinPool.commonPool()
        if (this !== forkJoinPool) {
            var done = isTerminated
            if (!done) {
                shutdown()
                var interrupted = false
                while (!done) {
                    try {
                        // Waits in one-day slices and loops until termination is reported.
                        done = awaitTermination(1L, TimeUnit.DAYS)
                    } catch (ie: InterruptedException) {
                        // Only the first interrupt forces shutdownNow; later interrupts just
                        // resume the wait.
                        if (!interrupted) {
                            shutdownNow()
                            interrupted = true
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT_MODE: Int = 0
    }
}
