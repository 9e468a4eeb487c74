/*
 * Represents one occurrence on startDate. An endDate of LocalDate.MIN turns off matches and
 * nextOccurrence, while matchesDay ignores endDate.
 */
package alarm.schedule.repeat

import java.time.LocalDate

class SingleDayRecurrence(val startDate: LocalDate, val endDate: LocalDate) : Recurrence() {

    override fun matches(date: LocalDate): Boolean {
        return startDate == date && endDate != LocalDate.MIN
    }

    override fun firstOccurrence(): LocalDate? = startDate

    override fun nextOccurrence(fromDate: LocalDate): LocalDate? {
        if (fromDate <= startDate && endDate != LocalDate.MIN) {
            return startDate
        }
        return null
    }

    override fun matchesDay(dayDate: LocalDate): Boolean {
        return startDate == dayDate
    }
}
