package state

/** A Compose state read by the compiled callbacks (getValue()). */
typealias ReadableState = androidx.compose.runtime.State<Any?>

/** A Compose mutable state read and written by the compiled callbacks (getValue()/setValue()). */
typealias WritableState = androidx.compose.runtime.MutableState<Any?>
