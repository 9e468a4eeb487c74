package app.continuations

import app.core2.CoroutineStatus
import kotlinx.coroutines.flow.MutableStateFlow

/** The recomposer's state flow. */
typealias StateStream = MutableStateFlow<CoroutineStatus>

/** Sets [value] when the state is [expected], or unconditionally when [expected] is null. */
fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T) {
    if (expected == null) this.value = value else compareAndSet(expected, value)
}
