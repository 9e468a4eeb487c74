/*
 * Follows a drag gesture event by event until it should stop. Each round reads the changes of the
 * Main pass, then those of the Final pass. It ends when every pointer is released, when any change
 * is consumed, or when any Main-pass change lies outside the host's size plus touch padding.
 * Between these checks it tracks the dragging pointer by id, moves both refs to another pressed
 * pointer when that one lifts, and stops when no pointer is pressed.
 */
package ui.lazylist

import app.pointer.EventPass
import app.pointer.PointerChange
import app.pointer.PointerChanges
import app.pointer.PointerEventReader
import kotlin.jvm.internal.Ref

internal suspend fun reorderLoopSuspendLambda(
    reorderState: PointerEventReader,
    currentDraggingItem: Ref.ObjectRef<Any?>,
    currentTargetItem: Ref.ObjectRef<Any?>
) {
    while (true) {
        val p = reorderState.awaitEvent(EventPass.Main).changes
        var shouldCancel = false

        // all() on an empty change list is true, so an event with no changes also ends the loop.
        if (p.all { change -> PointerChanges.isReleased(change) }) {
            shouldCancel = true
        }
        if (p.any { change ->
                change.isConsumed() || PointerChanges.isOutside(change, reorderState.host.size, reorderState.touchPadding())
            }) {
            shouldCancel = true
        }

        val finalChanges = reorderState.awaitEvent(EventPass.Final).changes
        if (finalChanges.any { it.isConsumed() }) {
            shouldCancel = true
        }

        // currentDraggingItem must already hold a PointerChange; a null or any other value makes
        // this cast throw.
        val selectedItem = (currentDraggingItem.element as PointerChange).id
        val isSelectedItemDragging = p.firstOrNull { PointerChanges.idEquals(it.id, selectedItem) }

        if (isSelectedItemDragging != null && isSelectedItemDragging.pressed) {
            currentTargetItem.element = p.firstOrNull { PointerChanges.idEquals(it.id, (currentDraggingItem.element as PointerChange).id) }
        } else {
            val anyDragging = p.firstOrNull { it.pressed }
            if (anyDragging != null) {
                currentDraggingItem.element = anyDragging
                currentTargetItem.element = anyDragging
            } else {
                shouldCancel = true
            }
        }

        // The refs are updated before this check, so they hold the last event's pointers even on
        // the round that ends the loop.
        if (shouldCancel) return
    }
}
