@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName", "FunctionName", "UNUSED_PARAMETER")

package O

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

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
