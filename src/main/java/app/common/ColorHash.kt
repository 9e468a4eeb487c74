package app.common

import androidx.compose.ui.graphics.Color

/**
 * Spreads the bits of [value] (a day index, say) so that neighbouring inputs give unrelated
 * results: the 32-bit finalizer of MurmurHash3.
 */
fun mixHash(value: Int): Int {
    var h = value
    h = h xor (h ushr 16)
    h *= -0x7a143595
    h = h xor (h ushr 13)
    h *= -0x3d4d51cb
    h = h xor (h ushr 16)
    return h
}

/** A colour from a "#RRGGBB" or "#AARRGGBB" string; transparent when the text is not a colour. */
fun parseColor(text: String?): Color = try {
    Color(android.graphics.Color.parseColor(text?.trim()))
} catch (e: Exception) {
    Color.Transparent
}
