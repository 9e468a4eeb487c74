package textinput

import androidx.compose.runtime.MutableState

/** Writes the edited text into [state] (kind 16, the search field). */
class ValueChangeLambda(val kind: Int, val state: MutableState<*>) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        require(kind == 16) { "Unknown kind $kind" }
        (state as MutableState<String>).value = text
    }
}
