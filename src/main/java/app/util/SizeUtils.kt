package app.util

object SizeUtils {
    /** A packed int size (width high, height low) as a packed float size. */
    fun toSize(packedIntSize: Long): Long {
        val w = (packedIntSize shr 32).toInt().toFloat()
        val h = (packedIntSize and 0xffffffffL).toInt().toFloat()
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }
}
