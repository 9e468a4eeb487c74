package actions

import runtime.MutableValue

/** Kind 13: closes what [state] keeps open (sets it to false). */
class StateAction(@Suppress("unused") private val kind: Int, private val state: MutableValue) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
