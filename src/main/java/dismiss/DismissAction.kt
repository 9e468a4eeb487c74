package dismiss

import androidx.compose.runtime.MutableState

/** Kind 13: dismisses the dialog shown while [state] holds a value (sets it to null). */
class DismissAction(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
