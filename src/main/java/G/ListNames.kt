package G

/** The state of a lazy list (R8 `L_2`). */
@Suppress("ClassName")
typealias L_2 = androidx.compose.foundation.lazy.LazyListState
