/*
 * Holds a week TextStyle and the first day of the week, which is Sunday unless given.
 */
package app.handlers

import java.time.DayOfWeek

import androidx.compose.ui.text.TextStyle

data class WeekConfig(
    val textStyle: TextStyle,
    val firstDayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
)
