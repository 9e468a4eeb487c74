package n0

import androidx.compose.runtime.MutableIntState

/** MutableIntState (R8 `e0_2`). */
typealias e0_2 = MutableIntState

/** intValue (R8 `f`). */
fun MutableIntState.f(): Int = intValue
