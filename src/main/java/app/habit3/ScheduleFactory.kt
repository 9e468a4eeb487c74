package app.habit3

import alarm.schedule.repeat.IntervalRecurrence
import alarm.schedule.repeat.PatternRecurrence
import alarm.schedule.repeat.Recurrence
import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.SingleDayRecurrence
import java.time.LocalDate
import debug.DebugFlags

object ScheduleFactory {
    fun createSchedule(
        start: LocalDate,
        endDate: LocalDate?,
        repeatConfig: RepeatConfig,
    ): Recurrence {
        // A null end date makes the range open-ended by using LocalDate.MAX.
        val effectiveEnd = endDate ?: LocalDate.MAX
        // When rule.days is null, the day list falls back to "0,1,2,3,4,5".
        val days = repeatConfig.rule.days ?: "0,1,2,3,4,5"

        // Units 3 and 2 both build PatternRecurrence with the same days and interval and differ
        // only in the last argument, 0 versus 1.
        return when (repeatConfig.unit) {
            3 -> {
                PatternRecurrence(start, effectiveEnd, days, repeatConfig.interval, 0)
            }

            2 -> {
                PatternRecurrence(start, effectiveEnd, days, repeatConfig.interval, 1)
            }

            1 -> {
                // The interval recurrence ignores the day list entirely.
                IntervalRecurrence(start, effectiveEnd, repeatConfig.interval)
            }

            0 -> {
                SingleDayRecurrence(start, effectiveEnd)
            }

            else -> {
                // Only debug builds throw on an unknown unit. Other builds quietly fall back to a
                // single-day recurrence, so unit 9 gives SingleDayRecurrence.
                if (DebugFlags.isDebug) {
                    throw RuntimeException("repeatUnit: ${repeatConfig.unit} is not valid")
                }
                SingleDayRecurrence(start, effectiveEnd)
            }

        }
    }
}
