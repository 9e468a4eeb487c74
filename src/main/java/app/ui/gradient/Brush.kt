package app.ui.gradient

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Gradient backgrounds in the compiled call form of the guide pages. */
object Brush {
    /**
     * [modifier] with a left-to-right gradient of [colors] behind it ([shape] null: a rectangle;
     * [defaults]: the compiled default mask).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun gradientModifier(colors: Array<Color>, modifier: Modifier, shape: Shape?, defaults: Int): Modifier =
        if (shape != null) modifier.background(androidx.compose.ui.graphics.Brush.horizontalGradient(colors.toList()), shape)
        else modifier.background(androidx.compose.ui.graphics.Brush.horizontalGradient(colors.toList()))
}
