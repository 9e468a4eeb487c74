/*
 * Returns a horizontal IntOffset (y = 0) built from its fields and ignores the argument; the flag
 * chooses a stepped integer x or a scaled, rounded one.
 */
package alarm.habit.edit

import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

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
            // The division runs first: offsetPx 10, total 4 and index 1 give 3 * 2 = 6.
            offset = (total - index) * (offsetPx / total)
        } else {
            offset = ((extent - index * 82).toFloat() / extent * offsetPx).roundToInt()
        }
        // x in the high 32 bits, y = 0
        return IntOffset(offset, 0)
    }
}
