package dismiss

import runtime.MutableValue

/** Kind 13: dismisses the dialog shown while [state] holds a value (sets it to null). */
class DismissAction(@Suppress("unused") private val kind: Int, private val state: MutableValue) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
