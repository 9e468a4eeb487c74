package coroutinecore

import kotlinx.coroutines.CancellationException

/** Cancellation exceptions with a cause. */
object Cancellations {
    fun cancellationException(message: String, cause: Throwable?): CancellationException =
        CancellationException(message).apply { if (cause != null) initCause(cause) }
}
