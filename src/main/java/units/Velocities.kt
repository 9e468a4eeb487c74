package units

/** The axes of a packed velocity (x in the high, y in the low 32 bits, float bits). */
object Velocities {
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
