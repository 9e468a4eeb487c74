@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package widgets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.codec.loweredColor
import app.compose.compose
import app.timepicker.SegmentedSelector

/** Small shared widgets in their compiled call form. */
object Widgets {
    /** A thin horizontal divider; [color] 0 (or [defaults] bit 2) takes the default colour. */
    @JvmStatic
    fun divider(modifier: Modifier, vertical: Boolean, color: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.compose {
            if (color == 0L || defaults and 4 != 0) HorizontalDivider(modifier) else HorizontalDivider(modifier, color = loweredColor(color))
        }

    /** The segmented selector of the pickers (app.timepicker.SegmentedSelector). */
    @JvmStatic
    fun segmentedSelector(
        modifier: Modifier, selectedColor: Long, options: List<*>, selected: String?, background: Any?,
        onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = SegmentedSelector(
        modifier, selectedColor, options.map { it?.toString() ?: "" }, selected ?: "",
        loweredColor(background).value.toLong(), onSelect, composer, changed, defaults,
    )
}
