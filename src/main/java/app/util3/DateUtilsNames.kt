package app.util3

import java.time.LocalDate

/** The date of a yyyyMMdd int (e.g. 20240131). */
fun DateUtils.toLocalDate(ymd: Int): LocalDate = dayIndexToLocalDate(ymdToDayIndex(ymd))
