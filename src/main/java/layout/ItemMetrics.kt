package layout

/** A visible item of a lazy list (LazyListItemInfo: index, offset, size). */
typealias ItemMetrics = androidx.compose.foundation.lazy.LazyListItemInfo

/** The coordinates of a laid-out node (LayoutCoordinates). */
typealias LayoutCoords = androidx.compose.ui.layout.LayoutCoordinates
