package actions

import androidx.compose.runtime.MutableState

/** Sets [state] to the text it is given (kind 11: the search field's edit, 12: a tapped popular search). */
class TextStateLambda(val kind: Int, val state: MutableState<String>) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        state.value = text as String
    }
}
