package app.util3

import java.time.LocalDate

/** The day index of [date] (days since the epoch). */
fun DateUtils.dayIndex(date: LocalDate): Int = with(this) { date.toDayIndex() }
