/*
 * Loads statistics into output for the period held in period, filtered by the selected StatTask's
 * habit ID, or by null when nothing is selected. A nonzero kind expects a Year and requests the
 * whole year. Kind 0 expects a YearMonth and requests the range from the first to the last date of
 * its Sunday-started calendar grid. A period value of the wrong type for the kind makes the cast
 * throw.
 */
package app.search.guide

import Ib.D_2
import app.codec.DayCell
import app.codec.WeekDay
import stats.StatTask
import app.support.SharedHelpers
import app.tasks.HabitViewModel
import java.time.Year
import java.time.YearMonth
import app.core2.Z_2

class StatsLoadCoroutine(
    private val repository: HabitViewModel,
    private val period: Z_2<*>,
    private val selection: Z_2<*>,
    private val output: Z_2<Any?>,
    private val kind: Int
) : suspend (D_2) -> Unit {
    override suspend fun invoke(coroutineScope: D_2) {
        if (kind != 0) {
            val year = period.value as Year
            val habitId = (selection.value as StatTask?)?.getHabitID()
            output.value = repository.statsForYear(year, habitId)
        } else {
            val yearMonth = period.value as YearMonth
            val buildCalendarDays = SharedHelpers.buildCalendarDays(yearMonth, WeekDay.SUNDAY, null)
            val firstDay = (buildCalendarDays.first() as DayCell).date
            val date = (buildCalendarDays.last() as DayCell).date
            val selected = selection.value as StatTask?
            output.value = repository.statsBetween(firstDay, date, selected?.getHabitID())
        }
    }
}
