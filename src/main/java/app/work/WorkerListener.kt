package app.work

/** Told when a worker run (app.coroutine4.WorkerTask) ends. */
fun interface WorkerListener {
    fun onFinished(succeeded: Boolean)
}
