package app.lazygrid

/** The scope of a lazy grid's content. */
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
