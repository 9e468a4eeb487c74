package handlers

import androidx.compose.runtime.MutableState
import choice.Choice

/**
 * The click of an option row ([kind] 6): marks [choice] as [selected] and hands it to
 * [onSelect]; [listState] is the list the row is in.
 */
class SelectLambda(
    val choice: Choice,
    val listState: Any?,
    val onSelect: (Any) -> Unit,
    val selected: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = choice
        onSelect(choice)
    }
}
