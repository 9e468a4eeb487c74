package callbacks

/** Work handed over to run later. */
fun interface PendingCallback {
    fun invoke()
}
