package pomodoro.ui

import androidx.compose.runtime.Composer
import app.util.Helpers

/** Calls [action] (the close icon of the timer sheets). */
class CallbackLambda(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/**
 * Stores a new node's composite key hash: remembers [key] and applies [setter] (the node's
 * SetCompositeKeyHash) with [value].
 */
@Suppress("UNCHECKED_CAST")
fun Helpers.updateKeyHash(key: Int, composer: Composer, value: Int, setter: Any) {
    composer.updateRememberedValue(key)
    composer.apply(value, setter as Any.(Int) -> Unit)
}

/** Ends one node per flag (the nested layout nodes a compiled composable opened). */
fun Helpers.endNodes(composer: Composer, vararg nodes: Boolean) {
    nodes.forEach { if (it) composer.endNode() }
}
