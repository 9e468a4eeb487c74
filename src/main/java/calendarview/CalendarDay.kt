package calendarview

import java.time.LocalDate

/** A day cell of a calendar: its [date]. */
data class CalendarDay(val date: LocalDate)
