package colors

import androidx.compose.ui.graphics.Color

/** The list cards' colours. */
object Colors {
    /** A card's background. */
    val background: Color = Color.White

    /** Text and lines on a card. */
    val foreground: Color = Color(0xFF1C1C28)

    /** [color] with [alpha]. */
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
