package app.core2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// The compiled code reads and writes Compose state through the accessor methods of `value`.

/** State.getValue() */
fun <T> State<T>.getValue(): T = value

/** MutableState.setValue(value) */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
