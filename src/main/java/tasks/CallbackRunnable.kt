package tasks

/** Runs [callback] with [payload] ([kind] 4). */
class CallbackRunnable(val kind: Int, val callback: Function1<*, *>?, val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        (callback as Function1<Any?, Any?>?)?.invoke(payload)
    }
}
