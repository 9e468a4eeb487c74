package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendarview.MonthCalendar
import app.ui.theme.AppTextStyles
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * What a month calendar shows: the [month], the [selectedDate] and the days of the month on which
 * some task is scheduled ([taskDays]).
 */
data class CalendarMonth(
    val month: YearMonth,
    val selectedDate: LocalDate,
    val taskDays: Set<LocalDate>,
    val firstDayOfWeek: WeekDay,
)

private val Accent = Color(125, 69, 248)
private val Ink = Color(33, 20, 50)

/**
 * A month calendar starting at the month of [start]: a title row with the previous and next month
 * arrows ([onMonthChange] gets the month to show), the weekday names and the day grid. A day with a
 * task has a dot, the selected day a filled circle; days of the neighbour months are faint. A tap on
 * a day hands [onDateClick] the date and its cell.
 */
@Composable
fun monthRangeCalendar(
    modifier: Modifier,
    start: LocalDate,
    data: CalendarMonth,
    onMonthChange: (YearMonth) -> Unit,
    onDateClick: (LocalDate, CalendarDay) -> Unit,
) {
    val month = YearMonth.from(start)
    Column(modifier = modifier) {
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "‹",
                modifier = Modifier.clickable { onMonthChange(month.minusMonths(1)) }.padding(horizontal = 12.dp),
                style = AppTextStyles.bold.copy(color = Ink, fontSize = 24.sp),
            )
            Text(
                month.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + month.year,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = AppTextStyles.bold.copy(color = Ink, fontSize = 18.sp),
            )
            Text(
                "›",
                modifier = Modifier.clickable { onMonthChange(month.plusMonths(1)) }.padding(horizontal = 12.dp),
                style = AppTextStyles.bold.copy(color = Ink, fontSize = 24.sp),
            )
        }
        val firstDay = if (data.firstDayOfWeek == WeekDay.Monday) DayOfWeek.MONDAY else DayOfWeek.SUNDAY
        Row(modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp)) {
            for (i in 0 until 7) {
                Text(
                    firstDay.plus(i.toLong()).getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.regular.copy(color = Ink.copy(alpha = 0.5f), fontSize = 12.sp),
                )
            }
        }
        MonthCalendar(Modifier.fillMaxWidth().weight(1f), month, data.firstDayOfWeek) { day ->
            val selected = day.date == data.selectedDate
            Column(
                modifier = Modifier.fillMaxSize().clickable { onDateClick(day.date, day) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier.padding(top = 4.dp).size(34.dp).background(if (selected) Accent else Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        day.dayOfMonth.toString(),
                        style = AppTextStyles.regular.copy(
                            color = if (selected) Color.White else Ink.copy(alpha = if (day.isCurrentMonth) 1f else 0.3f),
                            fontSize = 15.sp,
                        ),
                    )
                }
                if (day.date in data.taskDays) {
                    Box(modifier = Modifier.padding(top = 2.dp).size(4.dp).background(Accent, CircleShape))
                }
            }
        }
    }
}
