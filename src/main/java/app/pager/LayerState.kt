package app.pager

/** The scope of a pager page's content. */
typealias LayerState = androidx.compose.foundation.pager.PagerScope
