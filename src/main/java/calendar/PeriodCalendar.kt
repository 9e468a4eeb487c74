package calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.compose.compose
import app.ui.callbacks.ScreenLambda2
import app.ui.createComposeView
import app.ui.theme.AppTextStyles
import calendarview.CalendarDay
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalDate
import java.time.YearMonth

/** A span of days (day numbers, both ends included), as the period calendar marks it. */
data class Period(val startDay: Int, val endDay: Int) {
    fun firstDay(): Int = startDay
    fun lastDay(): Int = endDay
}

/**
 * The period calendar: the days of [month], each drawn by ScreenLambda2 kind 4 with the period
 * it falls in ([periods]) marked and [selectedPeriod] highlighted.
 */
class CalendarFragment : Fragment() {
    val month = MutableStateFlow(YearMonth.now())
    val periods = MutableStateFlow<List<Period>>(emptyList())
    var selectedPeriod = Period(0, -1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            val shownMonth = month.collectAsState()
            @Suppress("UNCHECKED_CAST")
            val periodsState = periods.collectAsState() as State<Any?>
            val today = remember { LocalDate.now() }
            val days = (1..shownMonth.value.lengthOfMonth()).map { shownMonth.value.atDay(it) }
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                days.chunked(7).forEach { week ->
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                        week.forEach { date ->
                            Box(Modifier.weight(1f)) {
                                val cell = remember(date) { ScreenLambda2(this@CalendarFragment, today, periodsState, selectedPeriod, 4) }
                                cell.invoke(CalendarDay(date), currentComposer, 0)
                            }
                        }
                    }
                }
            }
        }

    /** A day cell: the day of month, on the colour of [period] when the day is in one (stronger for [selectedPeriod]). */
    @Suppress("UNUSED_PARAMETER")
    fun DayCell(day: CalendarDay, period: Period?, today: LocalDate, selectedPeriod: Period, composer: Composer, changed: Int) {
        composer.compose {
            val background = when {
                period == null -> Color.Transparent
                period == selectedPeriod -> Color(0xFF7E4CEE)
                else -> Color(0x337E4CEE)
            }
            Box(
                Modifier.fillMaxWidth().aspectRatio(1f).background(background, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    day.date.dayOfMonth.toString(),
                    color = if (period == selectedPeriod) Color.White else Color(0xFF16161A),
                    fontSize = 14.sp,
                    style = if (day.date == today) AppTextStyles.title else AppTextStyles.body,
                )
            }
        }
    }
}
