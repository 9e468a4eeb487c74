package vectors

/** Two floats packed into a Long (float bits, first in the high half). */
object Vectors {
    fun pack(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xffffffffL)
}
