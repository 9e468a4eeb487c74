package app.continuations

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets [value] when the state is [expected], or unconditionally when [expected] is null. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}
