package app.util

object CommonUtils {
    /** A corner radius inset by a stroke of [stroke]: the radius less the stroke, never below 0. */
    fun shrinkRadius(stroke: Float, radius: Long): Long {
        val x = (Float.fromBits((radius shr 32).toInt()) - stroke).coerceAtLeast(0f)
        val y = (Float.fromBits((radius and 0xffffffffL).toInt()) - stroke).coerceAtLeast(0f)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
