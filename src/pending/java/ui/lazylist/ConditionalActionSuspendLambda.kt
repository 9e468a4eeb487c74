/*
 * Waits up to timeoutMs for the condition to be met. On success it consumes the moved pointer
 * changes of the current event and then calls onSuccess; on timeout it calls onFailure.
 */
package ui.lazylist

import app.gestures.GestureTimeouts
import app.lambdas.LambdaAdapter
import app.pointer.PointerChange
import app.pointer.PointerChanges
import app.pointer.PointerEventReader

private suspend fun conditionalActionSuspendLambda(
    scope: PointerEventReader,
    timeoutMs: Long,
    condition: ListDiffCallback,
    onSuccess: () -> Unit,
    onFailure: () -> Unit
) {
    val completed = GestureTimeouts.awaitWithin(
        scope,
        timeoutMs,
        LambdaAdapter(condition, 17)
    )
    if (completed) {
        val p = scope.host
        val pointers = p.currentEvent.changes
        val iterator = pointers.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            val p2 = element as PointerChange
            // Changes that have not moved stay unconsumed and remain available to other handlers.
            if (PointerChanges.hasMoved(p2)) {
                p2.consume()
            }
        }
        onSuccess()
    } else {
        onFailure()
    }
}
