@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName", "UNUSED_PARAMETER")

package O

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** RowScopeInstance: [a] is the scope, b = Modifier.weight(weight) in a Row. */
object a0_2 {
    @JvmField
    val a: Any = RowScopeInstance

    @JvmStatic
    fun b(scope: Any, modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight, true) }
}

/** ColumnScopeInstance: b = Modifier.weight(weight) in a Column. */
object w_2 {
    /** The column scope (ColumnScopeInstance, R8 `a`). */
    @JvmField
    val a: androidx.compose.foundation.layout.ColumnScope = ColumnScopeInstance

    @JvmStatic
    fun b(modifier: Modifier, weight: Float): Modifier = with(ColumnScopeInstance) { modifier.weight(weight, true) }
}

/** PaddingValues(start, top, end, bottom) in dp. */
fun T_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The alignment of the items of a spaced arrangement (kind 0: vertical). */
class c_2(@JvmField val alignment: Alignment.Vertical, private val kind: Int)

/** Arrangement.spacedBy(space) with the items aligned by [alignment]. */
fun i_2(space: Float, rtlMirror: Boolean, alignment: c_2?): Arrangement.Vertical =
    if (alignment != null) Arrangement.spacedBy(space.dp, alignment.alignment) else Arrangement.spacedBy(space.dp)
