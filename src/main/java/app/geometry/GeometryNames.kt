package app.geometry

/** A 2D offset packed in one Long (two 32-bit floats, x high). */
@JvmInline
value class Offset(val packedValue: Long)

/** A rounded rectangle; radii are packed Longs (x high, y low) per corner. */
class RoundedBounds(
    val left: Float, val top: Float, val right: Float, val bottom: Float,
    val topLeftRadius: Long, val topRightRadius: Long, val bottomRightRadius: Long, val bottomLeftRadius: Long,
) {
    fun width(): Float = right - left
    fun height(): Float = bottom - top

    /** The eight radii (x, y per corner) android's Path.addRoundRect takes. */
    fun radii(): FloatArray = floatArrayOf(
        x(topLeftRadius), y(topLeftRadius), x(topRightRadius), y(topRightRadius),
        x(bottomRightRadius), y(bottomRightRadius), x(bottomLeftRadius), y(bottomLeftRadius),
    )

    private fun x(packed: Long) = Float.fromBits((packed shr 32).toInt())
    private fun y(packed: Long) = Float.fromBits((packed and 0xffffffffL).toInt())
}

object SizeMath {
    /** The smaller side of a packed size. */
    fun minDimension(packedSize: Long): Float =
        minOf(Float.fromBits((packedSize shr 32).toInt()), Float.fromBits((packedSize and 0xffffffffL).toInt()))
}
