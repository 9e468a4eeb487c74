package clear

import androidx.compose.runtime.MutableState

/** Empties the search query (kind 1, the clear icon of the search field). */
class ClearQueryLambda(val kind: Int, val query: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        require(kind == 1) { "Unknown kind $kind" }
        (query as MutableState<String>).value = ""
    }
}
