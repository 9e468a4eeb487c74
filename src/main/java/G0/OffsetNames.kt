package G0

import androidx.compose.ui.geometry.Offset

/** Compose ui-geometry's Offset helpers on the packed value (R8 `b`). */
object b {
    /** Offset times a factor (R8 `f`). */
    @JvmStatic
    fun f(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue

    /** Offset.copy with its default mask (R8 `a`): bit 0 keeps x, bit 1 keeps y, the other takes [value]. */
    @JvmStatic
    fun a(value: Float, mask: Int, packed: Long): Long {
        val offset = Offset(packed)
        return Offset(if (mask and 1 != 0) offset.x else value, if (mask and 2 != 0) offset.y else value).packedValue
    }
}
