package app.core2

import androidx.compose.ui.graphics.Color
import colors.ColorParsing

/** Colours of the compiled list items. */
object ColorUtils {
    /**
     * The colour of [hex] ("#rrggbb" or "#aarrggbb", the "#" optional); [fallback] (a packed colour)
     * when it is empty or malformed. Bit 1 of [defaults] set keeps the default fallback.
     */
    @JvmStatic
    fun parseColor(hex: String?, fallback: Long, defaults: Int): Color =
        ColorParsing.parse(hex, if (defaults and 2 != 0) graphics.Colors.fallback else Color(fallback.toULong()), 0)
}
