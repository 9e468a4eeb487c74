@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package android.support.v4.media.session

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.calendar.CalendarDay
import app.calendar.CalendarMonth
import app.calendar.monthRangeCalendar
import app.compose.compose
import java.time.LocalDate
import java.time.YearMonth

/**
 * The month calendar (app.calendar.monthRangeCalendar) in its compiled call form: [onMonthChange]
 * gets the first day of the month to show, [onDateClick] the picked day and its cell.
 */
fun a_2.a(
    modifier: Modifier, selected: LocalDate, calendar: CalendarMonth?, range: Pair<*, *>?, onMonthChange: Function1<Any?, Unit>,
    onDateClick: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int, defaults: Int,
) = composer.compose {
    val month = calendar ?: CalendarMonth(YearMonth.from(selected), selected, emptySet(), app.calendar.WeekDay.Sunday)
    monthRangeCalendar(
        modifier, selected, month,
        { yearMonth -> onMonthChange(yearMonth.atDay(1)) },
        { day: LocalDate, cell: CalendarDay -> onDateClick(day, cell) },
    )
}
