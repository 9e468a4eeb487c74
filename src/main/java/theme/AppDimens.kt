package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed sizes of the library screens: the mini player rests this far above the bottom edge
 * ([bottomSpacing] as Dp; [bottomPadding] / [bottomOffset] are the same value in dp as numbers).
 */
object AppDimens {
    val bottomSpacing: Dp = 20.dp
    const val bottomPadding: Float = 20f
    const val bottomOffset: Float = 20f
}
