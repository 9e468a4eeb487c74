package unit

import androidx.compose.ui.unit.Constraints

/** The composition's density (LocalDensity). */
typealias ScreenDensity = androidx.compose.ui.unit.Density

/** Layout direction (Ltr/Rtl). */
typealias Direction = androidx.compose.ui.unit.LayoutDirection

object ConstraintValues {
    /** The largest width [constraints] allow, in px. */
    @JvmStatic
    fun maxWidthOf(constraints: Constraints): Int = constraints.maxWidth

    /** The largest height [constraints] allow, in px. */
    @JvmStatic
    fun maxHeightOf(constraints: Constraints): Int = constraints.maxHeight
}

/** A pixel offset, x and y packed into one Long (Compose IntOffset). */
typealias OffsetValue = androidx.compose.ui.unit.IntOffset
