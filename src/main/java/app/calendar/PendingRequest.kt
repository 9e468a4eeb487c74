/*
 * Bundles a shown message's text, code and timeout with the continuation that dismissing it
 * resumes.
 */
package app.calendar

import kotlinx.coroutines.CancellableContinuation

class PendingRequest(
    val message: String,
    val code: Int?,
    val timeoutMillis: Long,
    val continuation: CancellableContinuation<*>
)
