package state

/** The selected index. */
fun androidx.compose.runtime.MutableIntState.index(): Int = intValue
