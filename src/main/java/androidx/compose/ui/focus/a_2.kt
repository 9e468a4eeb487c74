@file:Suppress("ClassName")

package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** R8 name of the focus modifiers as the compiled code calls them. */
object a_2 {
    /** Modifier.focusRequester(requester). */
    @JvmStatic
    fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    /** Modifier.onFocusChanged: [onFocusChanged] (a compiled (FocusState) -> Unit) gets each new focus state. */
    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: (Any?) -> Any?): Modifier = modifier.onFocusChanged { onFocusChanged(it) }
}
