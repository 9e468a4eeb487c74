package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One background thread for start-up work, run in order. */
object BackgroundExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "BackgroundExecutor").apply { isDaemon = true }
    }

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
