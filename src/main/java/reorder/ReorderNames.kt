package reorder

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.channels.Channel
import pointer.PointerChange
import pointer.PointerNode
import pointer.PointerTask
import ui.lazylist.ItemPosition
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

// The drag-to-reorder list state and its pointer tasks (library-copy branches 15 to 17 of
// app.tasks.SuspendTaskRunner).

/** A drag that was asked to start (the key of the item pressed). */
class DragStart(val key: Any?)

/** A list's scroll position: the first visible index and its offset. */
class ListPosition {
    val index = mutableIntStateOf(0)
    val offset = mutableIntStateOf(0)
}

/** The scrolled list a reorder works on. */
class ReorderListState {
    val position = ListPosition()

    suspend fun scrollToItem(index: Int, offset: Int) {
        position.index.intValue = index
        position.offset.intValue = offset
    }
}

/** The reorder state of a list: drags start through [dragStarts]; [onMove] is told each move. */
class ReorderState(
    val listState: ReorderListState,
    val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val vertical: Boolean,
    private val keys: List<Any?>,
    private val itemAt: (Int) -> Any?,
) {
    val dragStarts = Channel<Any?>(Channel.UNLIMITED)
    var dragged: Any? = null
        private set
    var dragOffset = 0
        private set

    fun isVertical(): Boolean = vertical

    /** Starts dragging the item at the pointer ([x] or [y] along the list); false when there is none. */
    fun startDrag(x: Int, y: Int): Boolean {
        dragOffset = if (vertical) y else x
        dragged = itemAt(dragOffset)
        return dragged != null
    }

    fun indexOf(item: Any?): Int = keys.indexOf(item)
    fun keyOf(item: Any?): Any? = item

    fun endDrag(cancelled: Boolean) {
        dragged = null
        dragOffset = 0
    }

    fun moveBy(delta: Int) {
        dragOffset += delta
    }
}

/** Tracks a drag: the first and the last position of the pointer go into [startRef] and [endRef]. */
class DragTrackTask(val startRef: Ref.ObjectRef<*>, val endRef: Ref.ObjectRef<*>, completion: Continuation<*>?) : PointerTask {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(node: PointerNode): Any? {
        var change = node.nextChange() ?: return null
        (startRef as Ref.ObjectRef<Any?>).element = change.position
        while (change.pressed) {
            (endRef as Ref.ObjectRef<Any?>).element = change.position
            change = node.nextChange() ?: break
        }
        return Unit
    }
}

/** Waits for the pointer down that starts the drag [dragStart]; null when input ends first. */
class AwaitDownTask(val dragStart: DragStart, completion: Continuation<*>?) : PointerTask {
    override suspend fun run(node: PointerNode): Any? {
        while (true) {
            val change = node.nextChange() ?: return null
            if (change.pressed) return change
        }
    }
}

/** Follows pointer [id]: each move goes to [onMove]; lifting ends the drag ([onEnd]), losing the input cancels it ([onCancel]). */
class DragLoopTask(val id: Long, val onEnd: () -> Unit, val onCancel: () -> Unit, val onMove: (Int) -> Unit, completion: Continuation<*>?) : PointerTask {
    override suspend fun run(node: PointerNode): Any? {
        while (true) {
            val change = node.nextChange()
            if (change == null) {
                onCancel()
                return Unit
            }
            if (change.id != id) continue
            if (!change.pressed) {
                onEnd()
                return Unit
            }
            onMove(change.delta)
        }
    }
}

/** Ends a drag, chosen by [kind]: 0 dropped, 1 cancelled. */
class DragEndAction(val state: ReorderState, val kind: Int) : () -> Unit {
    override fun invoke() = state.endDrag(kind == 1)
}

/** Moves the dragged item by a delta. [kind] tells the callers apart. */
class DragMoveAction(val state: ReorderState, val kind: Int) : (Int) -> Unit {
    override fun invoke(delta: Int) = state.moveBy(delta)
}
