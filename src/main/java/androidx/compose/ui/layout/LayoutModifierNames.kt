@file:Suppress("ClassName")

package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Layout modifiers (R8 `a_2`). */
object a_2 {
    /** Modifier.onGloballyPositioned([onPositioned]). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(modifier: Modifier, onPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
}
