package tasks

import app.context.AppContext

/** Runs a task on the main thread after the current one. */
object TaskRunner {
    fun post(task: Runnable) {
        AppContext.handler.post(task)
    }
}
