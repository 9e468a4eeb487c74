package app.util3

import app.util3.DateUtils.toDayIndex
import java.time.LocalDate

/** The day index of [date]. */
fun DateUtils.dayIndex(date: LocalDate): Int = date.toDayIndex()
