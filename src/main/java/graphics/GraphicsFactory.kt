package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object GraphicsFactory {
    /** Color from 0..255 channels. */
    @JvmStatic
    fun rgba(red: Int, green: Int, blue: Int, alpha: Int): Color = Color(red, green, blue, alpha)

    val rectangle: Shape get() = RectangleShape
}

/** [color] with its alpha replaced by [alpha]. */
fun Colors.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
