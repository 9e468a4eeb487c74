package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** R8-merged foundation modifiers as the compiled code calls them. */
@Suppress("ClassName")
object a_2 {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /** Modifier.background(color, shape) with the colour in its compiled (packed Long) form. */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(brush, shape, alpha); bit 2 of [defaults] keeps alpha at 1. */
    @JvmStatic
    fun a(modifier: Modifier, brush: androidx.compose.ui.graphics.Brush, shape: Shape, defaults: Int): Modifier =
        modifier.background(brush, shape)
}
