package state

/** The share card's measured size in pixels (width to height), as onSizeChanged stores it. */
typealias ConfigResult = androidx.compose.runtime.MutableState<Pair<Int, Int>>
