/*
 * Turns an incoming value into an update of a held MutableState and a call to function, with kind
 * picking how. Kinds 0 and 3 store the value and then call function, kind 1 clears a text state
 * when function accepts it, kind 2 builds a lazy list from the list in state, kind 4 passes a
 * value derived from the previous state, and any other kind parses an int from a list. The
 * secondary constructor only swaps the first two arguments.
 */
package app.ui.callbacks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.features.reflection.ContentTypeLambda
import app.ui.lists.ListRowContent

class ValueChangeLambda(
    val function: (Any?) -> Any?,
    val state: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Any? {

    constructor(state: MutableState<Any?>, function: (Any?) -> Any?, kind: Int) : this(function, state, kind)

    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val v = value as p1.w_2
            // Values whose v.a.b is longer than 300 characters are ignored entirely; at 300 or
            // fewer, the state takes v and function receives v.a.b.
            if (v.a.b.length <= 300) {
                state.value = v

                val noteText = v.a.b
                function(noteText)
            }
            Unit
        }
        1 -> {
            val state = state
            state as MutableState<String>

            val value = state.value

            // The current text is passed to function, and only a true result clears the state to
            // an empty string.
            if (function(value) as Boolean) {
                state.value = ""
            }
            Unit
        }
        2 -> {
            val v = value as LazyListScope

            // The list is read from state when the builder runs, so item count and content reflect
            // the state at that moment.
            val list = state.value as List<*>

            v.items(
                count = list.size,
                key = null,
                contentType = ContentTypeLambda(9, list),
                itemContent = composableLambdaInstance(802480018, true, ListRowContent(list, function, 1))
            )
            Unit
        }
        3 -> {
            // State is updated before function runs, so function already sees the new value
            // through state.
            state.value = value
            function(value)
            Unit
        }
        4 -> {
            val v = value as G0.b
            val lastValue = state.value as app.codec.K_2?
            if (lastValue != null) {
                val month = lastValue.b.g(v.a)
                function(month)
            }
            Unit
        }
        else -> {
            val v = value as List<*>
            // The second element must be a String; a non-numeric one stores 0, and a list with
            // fewer than two elements throws IndexOutOfBoundsException before function runs.
            state.value = (v[1] as String).toIntOrNull() ?: 0
            function(v)
            Unit
        }
    }
}
