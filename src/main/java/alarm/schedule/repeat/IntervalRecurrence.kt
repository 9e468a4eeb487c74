/*
 * Models a repeat every interval days from startDate to endDate inclusive, with intervals below 1
 * acting as daily. matches combines the date range with matchesDay's step check, and
 * nextOccurrence snaps fromDate down to the step grid and then moves forward.
 */
package alarm.schedule.repeat

import app.util3.Logger2
import debug.DebugFlags
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class IntervalRecurrence(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val interval: Int
) : Recurrence() {

    override fun matches(date: LocalDate): Boolean {
        return date <= endDate && date >= startDate && matchesDay(date)
    }

    override fun firstOccurrence(): LocalDate? = startDate

    override fun nextOccurrence(fromDate: LocalDate): LocalDate? {
        if (fromDate <= endDate) {
            var current = if (ChronoUnit.DAYS.between(startDate, fromDate) > 0) {
                val days = ChronoUnit.DAYS.between(startDate, fromDate)
                val stepDays = if (interval < 1) 1 else interval
                // E.g. start Jan 1, interval 3, fromDate Jan 8: days is 7 and 7 - 7 % 3 = 6, so
                // current is Jan 7, and the loop then steps to Jan 10.
                startDate.plusDays(days - days % stepDays)
            } else {
                startDate
            }
            repeat(3) {
                if (current >= fromDate && current <= endDate && current >= startDate) {
                    if (DebugFlags.enabled) {
                        // Debug trace of the dates involved
                        Logger2.flags.run {
                            startDate.toString()
                            fromDate.toString()
                            current.toString()
                        }
                    }
                    return current
                }
                current = current.plusDays(if (interval < 1) 1 else interval.toLong())
            }
        }
        return null
    }

    override fun matchesDay(dayDate: LocalDate): Boolean {
        val daysBetween = ChronoUnit.DAYS.between(startDate, dayDate).toInt()
        // Before startDate the day count is negative, and Kotlin's % keeps the sign, so matches
        // relies on its range check.
        return daysBetween % (if (interval < 1) 1 else interval) == 0
    }
}
