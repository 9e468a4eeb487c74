package unit

import androidx.compose.ui.unit.Constraints

object ConstraintValues {
    /** The largest width [constraints] allow, in px. */
    @JvmStatic
    fun maxWidthOf(constraints: Constraints): Int = constraints.maxWidth

    /** The largest height [constraints] allow, in px. */
    @JvmStatic
    fun maxHeightOf(constraints: Constraints): Int = constraints.maxHeight
}
