package alarm.habit.edit

import app.charrange.MathUtils
import unit.IntOffset

class IntOffsetLambda(
    @JvmField val usePercentageOffset: Boolean,
    @JvmField val offsetPx: Int,
    @JvmField val total: Int,
    @JvmField val index: Int,
    @JvmField val extent: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val offset: Int
        if (usePercentageOffset) {
            // The division is done in integers first. offsetPx 100, total 3 and index 1 give 2 *
            // 33 = 66. When total is 0, it throws ArithmeticException.
            offset = (total - index) * (offsetPx / total)
        } else {
            offset = MathUtils.roundToInt((extent - index * 82).toFloat() / extent * offsetPx)
        }
        // x in the high 32 bits, y = 0
        return IntOffset((offset.toLong() shl 32) or (0xffffffffL and 0L))
    }
}
