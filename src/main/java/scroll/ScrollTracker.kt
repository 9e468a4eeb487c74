package scroll

import androidx.compose.foundation.lazy.LazyListState

/** A lazy list's scroll state (LazyListState). */
typealias ScrollTracker = LazyListState

/** Pixels the first visible item is scrolled. */
fun LazyListState.scrollOffset(): Int = firstVisibleItemScrollOffset

/** Index of the first visible item. */
fun LazyListState.currentIndex(): Int = firstVisibleItemIndex
