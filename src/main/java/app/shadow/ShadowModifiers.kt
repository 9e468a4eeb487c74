package app.shadow

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Shadows of the intro cards in the compiled call form. */
object ShadowModifiers {
    /**
     * A shadow of black at [alpha] ([color] 0: black) under a shape with [cornerRadius] dp corners,
     * [blur] dp deep, moved down by [offsetY] dp ([defaults]: the compiled default mask).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun shadow(modifier: Modifier, color: Long, alpha: Float, cornerRadius: Float, blur: Float, offsetY: Float, defaults: Int): Modifier {
        val shadowColor = (if (color == 0L) Color.Black else Color(color.toULong())).copy(alpha = alpha)
        return modifier.offset(y = offsetY.dp)
            .shadow(blur.dp, RoundedCornerShape(cornerRadius.dp), false, shadowColor, shadowColor)
            .offset(y = -offsetY.dp)
    }
}
