package rounding

import kotlin.math.roundToInt

object Rounding {
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
