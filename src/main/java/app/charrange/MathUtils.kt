package app.charrange

object MathUtils {
    /** value limited to min..max. */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}
