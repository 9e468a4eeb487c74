@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The box scope of a compiled Box body (BoxScopeInstance). */
object b {
    @JvmField
    val a: BoxAlign = BoxAlign

    object BoxAlign {
        /** Modifier.align(alignment) in a Box. */
        fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}
