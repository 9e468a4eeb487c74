package handlers

import androidx.compose.runtime.MutableState

/** Hides what [state] shows ([kind] 23: a guide page's controls while its video starts playing). */
class StateAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
