package lazylist

/** The scroll state of a lazy list. */
typealias ListState = androidx.compose.foundation.lazy.LazyListState
