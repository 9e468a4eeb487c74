package app.calendarview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar.CalendarDay
import app.calendar.WeekDay
import java.time.DayOfWeek
import java.time.YearMonth

/**
 * A month as rows of whole weeks starting on [firstDayOfWeek]; each cell is drawn by [dayContent],
 * days of the neighbour months included.
 */
@Composable
fun MonthCalendar(
    modifier: Modifier,
    month: YearMonth,
    firstDayOfWeek: WeekDay,
    dayContent: @Composable (CalendarDay) -> Unit,
) {
    val first = month.atDay(1)
    val weekStart = if (firstDayOfWeek == WeekDay.Monday) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
    val lead = (first.dayOfWeek.value - weekStart.value + 7) % 7
    val gridStart = first.minusDays(lead.toLong())
    val weeks = (lead + month.lengthOfMonth() + 6) / 7
    Column(modifier = modifier) {
        for (w in 0 until weeks) {
            Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                for (d in 0 until 7) {
                    val date = gridStart.plusDays((w * 7 + d).toLong())
                    Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                        dayContent(CalendarDay(date, YearMonth.from(date) == month))
                    }
                }
            }
        }
    }
}
