package app.handlers

/**
 * defaultStatus is Disable unless given; statusMap has no default.
 */
data class CalendarUiState(
    val defaultStatus: CalendarStatus = CalendarStatus.Disable,
    val statusMap: Map<CalendarKey, CalendarStatus>,
)
