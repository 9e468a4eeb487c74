package graphics

import androidx.compose.ui.graphics.Color

/** [color] with its alpha replaced by [alpha]. */
fun Colors.withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
