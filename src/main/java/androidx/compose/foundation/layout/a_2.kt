package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * R8-merged padding, offset and aspect-ratio modifiers of foundation-layout as the compiled code
 * calls them; lengths in dp, the last Int is the compiled default mask (an omitted length is passed
 * as 0, its default).
 */
@Suppress("ClassName", "UNUSED_PARAMETER")
object a_2 {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun o(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** PaddingValues(start, top, end, bottom). */
    @JvmStatic
    fun b(start: Float, top: Float, end: Float, bottom: Float, defaults: Int): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** Modifier.offset(x, y). */
    @JvmStatic
    fun i(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier = modifier.offset(x = x.dp, y = y.dp)

    /** Modifier.aspectRatio(ratio). */
    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** Modifier.offset { offset } (the lambda gets the Density and returns an IntOffset). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)
}
