/*
 * Schedules repeats on listed days of the month or of the week, every interval months or weeks,
 * between startDate and endDate. The comma-separated repeatValues string is parsed once into the
 * repeatValues list, which the methods read. firstOccurrence finds the earliest listed day from
 * startDate and serves as the anchor. nextOccurrence jumps from that anchor to the cycle at or
 * before fromDate and scans forward, while matchesDay measures the month or week gap from the
 * anchor and checks the day. Intervals below 1 act as 1, and each search gives up after three
 * cycles.
 */
package alarm.schedule.repeat

import app.util3.DateUtils.monthsBetween
import app.util3.DateUtils.offsetToDayOfWeek
import app.util3.DateUtils.weeksBetween
import app.util3.Logger2
import debug.DebugFlags
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

// patternType 0 repeats on days of the month, any other value on days of the week.
class PatternRecurrence(
    val startDate: LocalDate,
    val endDate: LocalDate,
    repeatValues: String,
    val interval: Int,
    val patternType: Int
) : Recurrence() {

    /**
     * Declared above the init block so the list exists before init fills it, since Kotlin runs
     * property initializers and init blocks in source order.
     */
    val repeatValues: ArrayList<Int> = ArrayList()

    /**
     * matchesDay does not check startDate or endDate by itself, so the inclusive range test is
     * applied here.
     */
    override fun matches(date: LocalDate): Boolean {
        return date <= endDate && date >= startDate && matchesDay(date)
    }

    init {
        // Here repeatValues is the constructor String, not the property. A blank or non-numeric
        // token makes toInt throw NumberFormatException, which fails construction. Since split
        // yields at least one token, a built object holds at least one value.
        for (token in repeatValues.split(",")) {
            this.repeatValues.add(token.toInt())
        }
    }

    override fun firstOccurrence(): LocalDate? {
        when (patternType) {
            0 -> {
                if (DebugFlags.enabled) {
                    // Debug trace of the dates involved
                    Logger2.flags.run {
                        startDate.toString()
                    }
                }
                var current = startDate
                repeat(3) {
                    val days = arrayListOf<LocalDate>()
                    for (day in repeatValues) {
                        // Day numbers the month lacks, such as 31 in April, make withDayOfMonth
                        // throw and are skipped.
                        val dayDate = try {
                            current.withDayOfMonth(day)
                        } catch (e: DateTimeException) {
                            null
                        }
                        dayDate?.let { days.add(it) }
                    }
                    // E.g. startDate April 20 with values 5 and 31: April 5 is too early and April
                    // 31 is invalid, so the next pass, one month on, returns May 5.
                    val nextDate = days.filter { it >= startDate }.minOrNull()
                    if (nextDate != null) {
                        if (DebugFlags.enabled) {
                            Logger2.flags.run {
                                nextDate.toString()
                            }
                        }
                        return nextDate
                    }
                    // Three month passes are tried; values that fit no day in them, such as 32,
                    // give null.
                    current = current.plusMonths(1L)
                }
            }

            else -> {
                if (DebugFlags.enabled) {
                    Logger2.flags.run {
                        startDate.toString()
                    }
                }
                var current = startDate
                repeat(3) {
                    val days = arrayListOf<LocalDate>()
                    for (day in repeatValues) {
                        // Each value becomes a weekday, found on or after current with nextOrSame.
                        // days gets one entry per value, so it is never empty and the first pass
                        // returns the earliest listed weekday on or after startDate.
                        days.add(current.with(TemporalAdjusters.nextOrSame(offsetToDayOfWeek(day))))
                    }
                    val nextDate = days.minOrNull()
                    if (nextDate != null) {
                        if (DebugFlags.enabled) {
                            Logger2.flags.run {
                                nextDate.toString()
                            }
                        }
                        return nextDate
                    }
                    current = current.plusWeeks(1L)
                }
            }
        }
        return null
    }

    override fun nextOccurrence(fromDate: LocalDate): LocalDate? {
        when (patternType) {
            0 -> {
                // Returns null when fromDate is past endDate or when firstOccurrence finds no
                // anchor.
                if (fromDate <= endDate) {
                    firstOccurrence()?.let {
                        var current = if (monthsBetween(it, fromDate) > 0) {
                            val months = monthsBetween(it, fromDate)
                            val stepMonths = if (interval < 1) 1 else interval
                            // Jumps to the latest cycle start not after fromDate: with interval 2
                            // and a 5-month gap, 5 - 5 % 2 = 4, so current is the anchor plus 4
                            // months.
                            it.plusMonths((months - months % stepMonths).toLong())
                        } else it
                        val first = it
                        repeat(3) {
                            val lastDayOfYearMonth = current.withDayOfMonth(current.lengthOfMonth())
                            // Skips months that end before fromDate or begin after endDate.
                            // Candidate days are then limited to fromDate through endDate and to
                            // startDate onward, and the earliest one wins.
                            if (lastDayOfYearMonth >= fromDate && current.withDayOfMonth(1) <= endDate) {
                                val days = arrayListOf<LocalDate>()
                                for (day in repeatValues) {
                                    val dayDate = try {
                                        current.withDayOfMonth(day)
                                    } catch (e: DateTimeException) {
                                        null
                                    }
                                    dayDate?.let { days.add(it) }
                                }
                                days.filter {
                                    it >= fromDate && it <= endDate && it >= startDate
                                }.minOrNull()?.let {
                                    if (DebugFlags.enabled) {
                                        Logger2.flags.run {
                                            first.toString()
                                            fromDate.toString()
                                            it.toString()
                                        }
                                    }
                                    return it
                                }
                            }
                            // Moves on by a whole cycle; after three cycles without a match, the
                            // method falls through to null.
                            current = current.plusMonths(if (interval < 1) 1 else interval.toLong())
                        }
                    }
                }
            }

            else -> {
                if (fromDate <= endDate) {
                    firstOccurrence()?.let {
                        var current = if (weeksBetween(it, fromDate) > 0) {
                            val weeks = weeksBetween(it, fromDate)
                            val stepWeeks = if (interval < 1) 1 else interval
                            // Same snap in weeks: interval 3 and a 7-week gap give 7 - 7 % 3 = 6,
                            // so current is the anchor plus 6 weeks.
                            it.plusWeeks((weeks - weeks % stepWeeks).toLong())
                        } else it
                        val first = it
                        repeat(3) {
                            val days = arrayListOf<LocalDate>()
                            // Candidates are the listed days of current's week (Sunday first, as
                            // weeksBetween counts); the earliest inside fromDate..endDate is returned.
                            val weekStart = current.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
                            for (day in repeatValues) {
                                days.add(weekStart.with(TemporalAdjusters.nextOrSame(offsetToDayOfWeek(day))))
                            }
                            days.filter { day -> day >= fromDate && day <= endDate && day >= startDate }.minOrNull()?.let {
                                if (DebugFlags.enabled) {
                                    Logger2.flags.run {
                                        first.toString()
                                        fromDate.toString()
                                        it.toString()
                                    }
                                }
                                return it
                            }
                            current = current.plusWeeks(if (interval < 1) 1 else interval.toLong())
                        }
                    }
                }
            }
        }
        return null
    }

    override fun matchesDay(dayDate: LocalDate): Boolean {
        when (patternType) {
            0 -> {
                // firstOccurrence is recomputed on each call to anchor the cycle; when there is no
                // anchor, nothing matches.
                val first = firstOccurrence() ?: return false
                // The month gap must be a multiple of the interval: with interval 2, gaps of 0, 2
                // and 4 pass and 3 fails. Then dayDate's day of month must also be listed.
                val matches = monthsBetween(first, dayDate) % if (interval < 1) 1 else interval
                var matched = matches == 0
                var matchedDay: Int? = null
                if (matched) {
                    for (day in repeatValues) {
                        if (dayDate.dayOfMonth == day) {
                            matchedDay = day
                            break
                        }
                    }
                    if (matchedDay == null) {
                        matched = false
                    }
                }
                if (DebugFlags.enabled) {
                    Logger2.flags.run {
                        startDate.toString()
                        dayDate.toString()
                    }
                }
                return matched
            }

            else -> {
                val first = firstOccurrence() ?: return false
                // Same test in weeks: the week gap must divide by the interval, and dayDate's
                // weekday must be one of the listed values.
                val matches = weeksBetween(first, dayDate) % if (interval < 1) 1 else interval
                var matched = matches == 0
                var matchedDay: Int? = null
                if (matched) {
                    for (day in repeatValues) {
                        if (offsetToDayOfWeek(day) == dayDate.dayOfWeek) {
                            matchedDay = day
                            break
                        }
                    }
                    if (matchedDay == null) {
                        matched = false
                    }
                }
                if (DebugFlags.enabled) {
                    Logger2.flags.run {
                        val day = dayDate.dayOfWeek
                        startDate.toString()
                        dayDate.toString()
                        day.toString()
                    }
                }
                return matched
            }
        }
    }
}
