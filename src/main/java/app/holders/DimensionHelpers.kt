package app.holders

import kotlin.math.roundToLong

/** Number helpers. */
object DimensionHelpers {
    /** [value] rounded to the nearest Long. */
    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()

    /** [value] as a Dp (an animated size held as a plain number). */
    @JvmStatic
    fun toDp(value: Float): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(value)
}
