package app.graphics

import androidx.compose.ui.graphics.Color

/** Compose colours built from packed or separate channel values. */
object ColorUtils {
    /** A colour from a packed 0xAARRGGBB value. */
    fun fromArgb(argb: Long): Color = Color(argb)

    /** A colour from red, green, blue and alpha channels, each 0..255. */
    fun fromRgba(red: Int, green: Int, blue: Int, alpha: Int): Color = Color(red, green, blue, alpha)
}

/** [color] with its alpha replaced by [alpha]. */
fun Color.Companion.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

/** Named colours. */
object Color2 {
    val White: Color get() = Color.White
}
