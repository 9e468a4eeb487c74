@file:Suppress("UNUSED_PARAMETER")

package effects

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Gradient backgrounds in their compiled call form. */
object Gradients {
    /** [modifier] with a top-to-bottom gradient through [colors]. */
    @JvmStatic
    fun vertical(colors: Array<Color>, modifier: Modifier, shape: Any?, defaults: Int): Modifier =
        modifier.background(Brush.verticalGradient(colors.toList()))
}
