package actions

import androidx.compose.runtime.MutableState

/** Kind 13: closes what [state] keeps open (sets it to false). */
class StateAction(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
