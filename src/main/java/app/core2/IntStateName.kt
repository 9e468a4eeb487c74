package app.core2

/** Compose's MutableIntState (R8 `e0_2`). */
typealias e0_2 = androidx.compose.runtime.MutableIntState
