package pager

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.Remeasurement

// SuspendRunner kind 17 is Compose's lazy-list "snap to item" body; these are the parts it uses.

/** A lazy list's scroll state. */
interface PageScroller {
    val scrollPosition: ScrollPosition

    val itemAnimator: ItemAnimatorState

    /** Forces the next layout pass; null before the list is laid out. */
    val remeasurement: Remeasurement?
}

/** The first visible item and its offset. */
interface ScrollPosition {
    val index: MutableIntState

    val scrollOffset: MutableIntState

    /** The key of the first visible item at the last layout (null forgets it). */
    var lastKnownKey: Any?

    /** Moves to item [index] with [offset] at the next layout. */
    fun requestPosition(index: Int, offset: Int)
}

/** The item placement animator of a lazy list. */
abstract class ItemAnimatorState {
    /** Stops every running item animation. */
    abstract fun cancelAnimations()

    /** The key-to-index map of the last layout. */
    var keyIndexMap: Any? = null

    /** The first visible index of the last layout (-1: none). */
    var firstVisibleIndex: Int = -1
}
