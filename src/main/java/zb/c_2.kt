package zb

import kotlin.math.roundToInt

/** kotlin.math helpers under their R8 names. */
@Suppress("ClassName")
object c_2 {
    /** [Float.roundToInt] (R8 `b`). */
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()
}
