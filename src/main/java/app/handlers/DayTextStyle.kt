package app.handlers

import androidx.compose.ui.graphics.Color as u
import androidx.compose.ui.text.TextStyle as O_2

/**
 * Pairs the day's text style with its background colour.
 */
data class DayTextStyle(
    val textStyle: O_2,
    val bgColor: u
) {
    companion object {
        /** [style] on the background [color]. */
        @JvmStatic
        @JvmName("withBgColor")
        fun withBgColor(style: DayTextStyle, color: u): DayTextStyle = style.copy(bgColor = color)
    }
}
