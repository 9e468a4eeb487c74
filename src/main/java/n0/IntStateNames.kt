package n0

import androidx.compose.runtime.MutableIntState

/** intValue (R8 `f`). */
fun MutableIntState.f(): Int = intValue
