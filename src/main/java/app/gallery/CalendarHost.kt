package app.gallery

import androidx.lifecycle.ViewModel
import app.util3.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The state of a week-paged day calendar: the selected day (a day index), the days of the shown
 * week and the shown week page. Pages count weeks from the week of [firstVisibleDay].
 */
class CalendarHost(
    /** Whether weeks start on Monday (else Sunday). */
    private val mondayFirst: Boolean = true,
) : ViewModel() {
    private val firstVisibleDay: Int = weekStart(DateUtils.getTodayIndex(), mondayFirst)

    val mutableSelectedDay = MutableStateFlow(DateUtils.getTodayIndex())
    val selectedDay: StateFlow<Int> get() = mutableSelectedDay

    val mutableWeekDays = MutableStateFlow(buildWeekDays(DateUtils.getTodayIndex(), mondayFirst))
    val weekDays: StateFlow<List<Int>> get() = mutableWeekDays

    val mutableWeekPage = MutableStateFlow(0)
    val weekPage: StateFlow<Int> get() = mutableWeekPage

    /** The first day of the week shown on page 0. */
    fun getFirstVisibleDayOfWeek(): Int = firstVisibleDay

    /** The seven day indexes of the week holding [day], starting on Monday when [mondayFirst]. */
    fun buildWeekDays(day: Int, mondayFirst: Boolean): List<Int> {
        val start = weekStart(day, mondayFirst)
        return List(7) { start + it }
    }

    private fun weekStart(day: Int, mondayFirst: Boolean): Int {
        // Day index 0 (1970-01-01) was a Thursday: (day + 3) % 7 is 0 on Mondays, (day + 4) % 7 on Sundays.
        val offset = Math.floorMod(if (mondayFirst) day + 3 else day + 4, 7)
        return day - offset
    }
}
