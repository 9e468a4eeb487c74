package app.core2

import androidx.compose.runtime.MutableState

// The compiled code reads and writes Compose state through the accessor methods of `value`.

/** MutableState.setValue(value) */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
