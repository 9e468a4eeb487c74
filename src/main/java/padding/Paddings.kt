package padding

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The compiled forms of Modifier.padding, in dp. The last argument is the compiled
 * default-argument mask; an omitted side is passed as 0, which is its default.
 */
object Paddings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sidePadding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
}
