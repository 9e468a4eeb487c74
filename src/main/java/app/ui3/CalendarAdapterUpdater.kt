/*
 * Applies a calendar's selection handler, color, selectable range, visible months, marked dates
 * and per-day counts to the adapter of the CalendarView it is invoked with. Each call clears and
 * replaces the adapter's dates, highlights and counts. Visible months come from visibleRange as
 * one Date per month, and marked dates become highlight codes, keyed by epoch millis, that mark
 * runs of consecutive days.
 */
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.util3.DateUtils
import calendar.CalendarAdapter
import calendar.CalendarDateFormatter
import calendar.CalendarDecorator
import calendar.CalendarView
import java.util.Calendar
import java.util.Date

class CalendarAdapterUpdater(
    val onSelected: (Any?) -> Unit,
    val color: Long,
    val range: Pair<Date?, Date?>,
    val visibleRange: Pair<Date?, Date?>,
    val markedDates: List<Date>,
    val dayCounts: List<android.util.Pair<Date, Int>>,
) : (CalendarView) -> Unit {

    override fun invoke(view: CalendarView) {
        val adapter: CalendarAdapter = view.getAdapter()
        // With the flag cleared, the conditional refreshes below run only if it is true again by
        // then; the final refresh at the end always runs.
        adapter.notifyOnChange = false

        adapter.onDaySelected = onSelected
        // The packed Compose color value is turned into an ARGB int for the formatter.
        adapter.decorator = CalendarDecorator(CalendarDateFormatter(Color(color.toULong()).toArgb(), 8063), 3)
        adapter.range = android.util.Pair(range.first, range.second)
        if (adapter.notifyOnChange) {
            adapter.refresh()
        }
        val (startDate, endDate) = visibleRange
        val arrayList = ArrayList<Date>()
        if (startDate == null || endDate == null) {
            arrayList.add(Date())
        } else {
            // One entry per month, from the earlier date's month to the later date's month
            val calendar = DateUtils.toChinaCalendar(if (startDate.getTime() > endDate.getTime()) endDate else startDate)
            val startCalendar = DateUtils.toChinaCalendar(if (startDate.getTime() > endDate.getTime()) endDate else startDate)
            val endCalendar = DateUtils.toChinaCalendar(if (startDate.getTime() > endDate.getTime()) startDate else endDate)
            // Fields 1 and 2 are YEAR and MONTH, so d is the month distance: March 2023 to January
            // 2024 gives 1*12 + (0 - 2) = 10, and the loop then adds 11 dates.
            val d = ((endCalendar.get(1) - startCalendar.get(1)) * 12) + (endCalendar.get(2) - startCalendar.get(2))

            if (d >= 0) {
                var i = 0
                while (true) {
                    // Each entry keeps the earlier date's day and time, moved on by one month per
                    // step.
                    arrayList.add(calendar.getTime())
                    calendar.add(2, 1)
                    if (i == d) {
                        break
                    }
                    i++
                }
            }
        }
        val dates = adapter.dates
        dates.clear()
        if (arrayList.size > 0) {
            dates.addAll(arrayList)
        }
        if (adapter.notifyOnChange) {
            adapter.refresh()
        }
        val highlights = adapter.highlights
        highlights.clear()
        // Dates are taken in list order, so runs are found only if the list is ascending. For days
        // 3, 4, 5 and 9 the codes are 6, 5, 7 and 2: 6 starts a run, 5 continues it, 7 ends it,
        // and 2 marks a lone day.
        if (!markedDates.isEmpty()) {
            var date = markedDates.get(0)
            if (markedDates.size > 1) {
                highlights.put(date.getTime(), 6)
                var i2 = 1
                while (i2 < markedDates.size) {
                    val date2 = markedDates.get(i2)
                    var isNextDay = false
                    if (date != null && date2 != null) {
                        val calendar2 = Calendar.getInstance()
                        val calendar3 = Calendar.getInstance()
                        calendar2.time = date
                        calendar3.time = date2
                        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so a run crossing
                        // from one month's last day to the next month's 1st is split in two.
                        if (calendar3.compareTo(calendar2) > 0
                            && calendar3.get(1) == calendar2.get(1)
                            && calendar3.get(2) == calendar2.get(2)
                            && calendar3.get(5) - calendar2.get(5) == 1
                        ) {
                            isNextDay = true
                        }
                    }
                    if (isNextDay) {
                        highlights.put(markedDates.get(i2).getTime(), 5)
                    } else {
                        // A previous date still at 6 began a run that never grew, so it becomes a
                        // lone day.
                        if (highlights.containsKey(date.getTime()) && highlights.get(date.getTime()) == 6) {
                            highlights.put(date.getTime(), 2)
                        } else {
                            highlights.put(date.getTime(), 7)
                        }
                        highlights.put(markedDates.get(i2).getTime(), 6)
                    }
                    date = markedDates.get(i2)
                    i2++
                }
                // The last date has no later date to close it, so the same rule runs once more
                // here.
                if (highlights.containsKey(date.getTime()) && highlights.get(date.getTime()) == 6) {
                    highlights.put(date.getTime(), 2)
                } else {
                    highlights.put(date.getTime(), 7)
                }
            } else {
                highlights.put(date.getTime(), 2)
            }
            if (adapter.notifyOnChange) {
                adapter.refresh()
            }
        }
        val counts = adapter.dayCounts
        counts.clear()
        if (!dayCounts.isEmpty()) {
            for (pair in dayCounts) {
                // Keys are each Date's exact millis, so a count is found only under that same
                // timestamp.
                counts.put(pair.first.getTime(), pair.second)
            }
            if (adapter.notifyOnChange) {
                adapter.refresh()
            }
        }
        adapter.refresh()
    }
}
