/*
 * Groups one habit's appearance and identity with the dates it was finished.
 */
package app.ui2

import theme.ColorScheme
import java.time.LocalDate

internal data class WidgetWeeklyData(
    val color: ColorScheme,
    val habitName: String,
    val habitId: Long,
    val icon: String,
    val finishedDays: List<LocalDate>
)
