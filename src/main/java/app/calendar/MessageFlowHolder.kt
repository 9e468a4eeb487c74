/*
 * Shows one pending message at a time. emitMessage takes the mutex, publishes a PendingRequest in
 * Compose state for the UI to observe, and suspends until its continuation is resumed. Callers
 * that arrive while a message is showing wait on the mutex in turn.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class MessageFlowHolder {
    val mutex: Mutex = Mutex()
    val state: MutableState<PendingRequest?> = mutableStateOf(null)

    fun getCurrent(): PendingRequest? = state.value

    suspend fun emitMessage(message: String, code: Int?, timeoutMillis: Long): Any? =
        mutex.withLock {
            try {
                // Suspends until dismiss resumes it, which returns Unit, or until the caller is
                // cancelled.
                suspendCancellableCoroutine<Any?> { cont ->
                    state.value = PendingRequest(message, code, timeoutMillis, cont)
                }
            } finally {
                // Clearing here also runs on cancellation, so a cancelled caller leaves no stale
                // request behind for the next one.
                state.value = null
            }
        }

    /** Ends the message shown now, so its emitMessage caller goes on. */
    @Suppress("UNCHECKED_CAST")
    fun dismiss() {
        val request = state.value ?: return
        val continuation = request.continuation as kotlinx.coroutines.CancellableContinuation<Any?>
        // Skips a continuation that was already resumed or cancelled, because resuming it a second
        // time would throw.
        if (continuation.isActive) continuation.resumeWith(Result.success(Unit))
    }
}
