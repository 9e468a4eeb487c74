@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/* Compose graphics values under readable stand-in names. */

object Color2 {
    val white: Color get() = Color.White
    val black: Color get() = Color.Black
    val darkGray: Color get() = Color.DarkGray
    val transparent: Color get() = Color.Transparent
    val Unspecified: Color get() = Color.Unspecified

    /** The app's primary text colour. */
    val textPrimary: Color get() = app.ui.theme.AppColors.textPrimary

    /** [color] with its alpha set to [alpha] (Color.copy). */
    @JvmStatic
    fun copyAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

object ColorUtils {
    /** Color from 0..255 channels. */
    @JvmStatic
    fun color(red: Int, green: Int, blue: Int, alpha: Int): Color = Color(red, green, blue, alpha)

    val rectangleShape: Shape get() = RectangleShape

    /** The colour as a packed ARGB int, for views. */
    @JvmStatic
    fun getColor(color: Color): Int = color.toArgb()
}

object Colors {
    /** Shown while a colour from the config is missing or malformed. */
    val fallback: Color get() = Color.LightGray
    val black: Color get() = Color.Black
    val white: Color get() = Color.White
    val BLACK: Color get() = Color.Black
    val WHITE: Color get() = Color.White
    val TRANSPARENT: Color get() = Color.Transparent

    /** [color] with its alpha set to [alpha]. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}

object Shapes {
    val rectangle: Shape get() = RectangleShape
}

/** A tint filter: [color] drawn with the blend mode whose compiled value is [mode] (5 = SrcIn). */
fun BlendTint(mode: Int, color: Color): ColorFilter = ColorFilter.tint(color, BlendMode(mode))
