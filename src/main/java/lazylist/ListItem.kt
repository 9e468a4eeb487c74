package lazylist

/** An item of a lazy list (LazyListItemInfo). */
typealias ListItem = androidx.compose.foundation.lazy.LazyListItemInfo
