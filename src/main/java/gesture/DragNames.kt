package gesture

import coroutines.ScopeSuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import pointer.PointerChange

/** One drag step: the move since the last change, packed as x float bits high and y float bits low. */
class DragDelta(val delta: Long)

/**
 * A drag-handling pointer node: [canStartDrag] decides whether a pointer change starts a drag; the
 * deltas then queue in [events] and a [DragLoop] launched in [coroutineScope] hands each one to
 * [onDelta].
 */
open class DragNode(
    private val scope: CoroutineScope,
    var canStartDrag: (PointerChange) -> Any?,
    val onDelta: (Long) -> Unit,
) {
    /** Uptime of the last pointer event handled, in ms. */
    var lastEventTime: Long = 0L
    var isListening: Boolean = false
    var events: Channel<DragDelta>? = null

    fun coroutineScope(): CoroutineScope = scope
}

/** Hands the queued deltas of [node] to its handler until the channel closes, then stops listening. */
class DragLoop(private val node: DragNode, @Suppress("unused") private val completion: Any?) : ScopeSuspendLambda() {
    override suspend fun run(scope: CoroutineScope) {
        try {
            for (event in node.events ?: return) {
                node.onDelta(event.delta)
            }
        } finally {
            node.isListening = false
        }
    }
}
