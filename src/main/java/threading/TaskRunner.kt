package threading

import executors.BackgroundExecutor

/** Runs a task off the main thread (on BackgroundExecutor). */
object TaskRunner {
    fun run(task: Runnable) {
        BackgroundExecutor.execute(task)
    }
}
