package y6

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compose
import picker.PickerRange
import picker.VolumeWheelPicker

/** Composables of an R8 bag (`y6.d_2`) in their lowered call form: composer, changed flags and default mask last. */
object d_2 {
    /** VolumeWheelPicker; default mask bit 4 takes the default [initialOffset] 0. */
    @JvmStatic
    fun o(
        modifier: Modifier,
        range: PickerRange,
        onScrollStart: () -> Unit,
        onScrollEnd: () -> Unit,
        scrollEnabled: Boolean,
        initialOffset: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = composer.compose {
        VolumeWheelPicker(modifier, range, onScrollStart, onScrollEnd, scrollEnabled, if (defaults and 16 != 0) 0.0f else initialOffset)
    }

    /** Modifier.padding(horizontal, vertical) in dp; an omitted length is passed as 0, its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c0(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Modifier.padding(start, top, end, bottom) in dp; an omitted length is passed as 0, its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)
}

/** Grid spans as the compiled span lambdas build them. */
object GridSpans {
    /** The span value for [span] cells. */
    @JvmStatic
    fun packSpan(span: Int): Int = span
}
