package app.util3

import java.util.Date
import java.util.Locale

// DateUtils / LocaleUtils under the names some screens call them by.

/** Today's day index (see [DateUtils.getTodayIndex]). */
fun DateUtils.currentDayIndex(): Int = getTodayIndex()

/** The start of the day with index [dayIndex]. */
fun DateUtils.toDate(dayIndex: Int): Date = dayIndexToDate(dayIndex)

/** Milliseconds from the start of [date]'s day to [date]. */
fun DateUtils.msSinceMidnight(date: Date): Long = with(DateUtils) { date.msSinceMidnight() }

/** The locale the app's texts are shown in. */
fun LocaleUtils.currentLocale(): Locale = getSupportedLocale()

/** The day index of [date]. */
fun DateUtils.epochDays(date: java.time.LocalDate): Int = with(DateUtils) { date.toDayIndex() }
