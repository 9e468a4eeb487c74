package app.ui.color

import androidx.compose.ui.graphics.Color

/** Text colours over pictures: [primary] light text on dark pictures, [secondary] dark text on light ones. */
object Color2 {
    val primary: Color get() = Color.White
    val secondary: Color get() = Color(0xFF16161A)
    val White: Color get() = Color.White
    val Black: Color get() = Color.Black

    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

object ColorUtils {
    /** A colour from a packed 0xAARRGGBB value. */
    fun fromLong(argb: Long): Color = Color(argb)
}
