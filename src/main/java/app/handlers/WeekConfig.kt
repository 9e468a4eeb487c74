package app.handlers

import java.time.DayOfWeek

import androidx.compose.ui.text.TextStyle as O_2

/**
 * firstDayOfWeek defaults to Sunday when not given.
 */
data class WeekConfig(
    val textStyle: O_2,
    val firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
)
