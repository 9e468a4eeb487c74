package app.ui2

import theme.ColorScheme

/** One habit row of the small, progress and large widgets. */
data class WidgetHabitData(
    val colorTheme: ColorScheme,
    val isDone: Boolean,
    val name: String,
    val habitId: Long,
    val icon: String,
)

/** One habit row of the weekly widget: the week days (0..6 from the week start) it was completed on. */
data class WeekHabitData(
    val colorTheme: ColorScheme,
    val name: String,
    val habitId: Long,
    val icon: String,
    val completedDates: List<Int>,
)
