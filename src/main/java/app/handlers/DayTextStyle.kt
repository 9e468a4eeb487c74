/*
 * Pairs a Compose TextStyle with a background Color. The companion gives Java callers a static way
 * to change only the color.
 */
package app.handlers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class DayTextStyle(
    val textStyle: TextStyle,
    val bgColor: Color
) {
    companion object {
        /** [style] on the background [color]. */
        @JvmStatic
        @JvmName("withBgColor")
        fun withBgColor(style: DayTextStyle, color: Color): DayTextStyle = style.copy(bgColor = color)
    }
}
