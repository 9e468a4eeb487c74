/*
 * Pairs each DayStatus with a list of ints; defaultStatus is Disable unless another is given.
 */
package app.handlers
import calendar.DayStatus

data class CalendarUiState(
    val defaultStatus: DayStatus = DayStatus.Disable,
    val statusMap: Map<DayStatus, List<Int>>,
)
