/*
 * Bundles a result with an optional cancel handler, cancellation callback, resume token and cause;
 * as a data class, it has copy and equality over all five fields.
 */
package app.coroutines

import app.callbacks.CancellationCallback

data class CompletedContinuation(
    @JvmField
    val result: Any?,
    @JvmField
  val cancelHandler: CancelHandler? = null,
    @JvmField
    val onCancellation: CancellationCallback? = null,
    @JvmField
  val idempotentResume: Any? = null,
    @JvmField
  val cancelCause: Throwable? = null
)
