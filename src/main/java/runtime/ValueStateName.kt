package runtime

/** A Compose state holding a value of any type. */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
