package alarm.schedule.repeat

import java.time.LocalDate

/**
 * The days a habit's schedule falls on, built by ScheduleFactory from its RepeatConfig between a
 * start and an end date.
 */
abstract class Recurrence {
    /** True when date lies inside the schedule's range and on one of its days. */
    abstract fun matches(date: LocalDate): Boolean

    /** The first scheduled day, or null when the schedule has none. */
    abstract fun firstOccurrence(): LocalDate?

    /** The first scheduled day on or after fromDate, or null when there is none. */
    abstract fun nextOccurrence(fromDate: LocalDate): LocalDate?

    /** True when dayDate is one of the pattern's days, whatever the range. */
    abstract fun matchesDay(dayDate: LocalDate): Boolean
}
