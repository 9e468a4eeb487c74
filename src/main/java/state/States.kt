package state

/** A selected index held in composition state (the statistics page's period tabs). */
typealias IndexState = androidx.compose.runtime.MutableIntState

/** The selected index. */
fun androidx.compose.runtime.MutableIntState.index(): Int = intValue

/** A Compose state holding a value of any type. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
