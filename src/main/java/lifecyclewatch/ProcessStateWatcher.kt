package lifecyclewatch

/** Cancels its job once the process has stayed in the background (SuspendRunner kind 26). */
interface ProcessStateWatcher {
    /** The process lifecycle owner (androidx.lifecycle.g_2). */
    val lifecycleOwner: Any

    /** The job to cancel; null once cancelled. */
    var job: Any?
}
