package app.lazylist

/** The scope of a lazy list's content. */
typealias ListItemScope = androidx.compose.foundation.lazy.LazyListScope
