package app.handlers

/**
 * defaultStatus is Disable unless given; statusMap has no default.
 */
data class CalendarUiState(
    val defaultStatus: DayState = DayState.Disable,
    val statusMap: Map<DayState, List<Int>>,
)
