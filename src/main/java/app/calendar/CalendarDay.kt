package app.calendar

import java.time.LocalDate

/** One cell of a month calendar; days of the neighbour months that fill the first and last week have isCurrentMonth false. */
data class CalendarDay(
    val date: LocalDate,
    val isCurrentMonth: Boolean,
) {
    val dayOfMonth: Int get() = date.dayOfMonth
}

/** The day a calendar week starts on. */
enum class WeekDay {
    Sunday,
    Monday,
}
