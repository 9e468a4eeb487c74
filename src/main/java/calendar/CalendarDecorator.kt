package calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * How a month calendar draws: [color] (ARGB) marks the highlighted days; [flags] are the parts
 * drawn (bit 0 the month title, bit 1 the weekday header, bit 2 the day counts).
 */
class CalendarDateFormatter(val color: Int, val flags: Int) {
    fun shows(part: Int): Boolean = flags and (1 shl part) != 0

    /** The month title ("March 2024"). */
    fun monthTitle(month: Date): String = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month)
}

/** The look of a calendar: its [formatter] and the rows a month takes ([mode] weeks of spacing). */
class CalendarDecorator(val formatter: CalendarDateFormatter, val mode: Int)
