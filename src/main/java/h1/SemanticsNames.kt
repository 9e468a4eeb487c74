@file:Suppress("ClassName")

package h1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/** SemanticsModifierKt (R8 `h1.l_2`). */
object l_2 {
    /** Modifier.semantics(mergeDescendants, properties). */
    @JvmStatic
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier =
        modifier.semantics(mergeDescendants) { properties(this) }
}
