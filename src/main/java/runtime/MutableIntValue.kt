package runtime

/** An int snapshot state (selected period, selected bar, page index). */
typealias MutableIntValue = androidx.compose.runtime.MutableIntState
