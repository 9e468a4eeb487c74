package app.dispatch

import androidx.compose.runtime.MutableState

/** The content type of a list row ([kind] picks it): the row item's class. */
class ItemTypeLambda(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}

/** A composable of [state] ([kind] picks it). */
class StateContentLambda(val kind: Int, val state: MutableState<Any?>?)

/** The edit command handler of a text field's session. */
class EditCommandLambda(val processor: Any?, val onValueChange: Any?, val sessionRef: Any?, val kind: Int)
