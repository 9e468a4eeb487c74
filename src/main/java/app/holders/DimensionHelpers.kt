package app.holders

import kotlin.math.roundToLong

/** Number helpers. */
object DimensionHelpers {
    /** [value] rounded to the nearest Long. */
    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()
}
