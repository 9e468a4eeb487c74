package app.streak

import app.habit3.HabitRoutineRepository
import app.util3.DateUtils

/** How one day of the streak week row looks: kept, missed, or not yet reached. */
enum class DayStatus {
    PunchedIn,
    Missed,
    Empty,
}

/**
 * The state the streak widget shows, from a user without records to a streak broken for two
 * weeks or more.
 */
enum class PunchMode {
    NewUser,
    InStreakPunchedIn,
    InStreakNotPunchIn,
    BrokenStreakDay1To3,
    BrokenStreakDay4To6,
    BrokenStreakDay7To13,
    BrokenStreakDay14,
}

/**
 * One day of a streak calendar: its day index and the streak range it lies in (null when the day
 * is in no streak), with whether it opens or closes that range.
 */
data class SegmentedDay(
    val dayIndex: Int,
    val range: StreakRangeData?,
) {
    val inStreak: Boolean get() = range != null
    val isRangeStart: Boolean get() = range != null && range.start == dayIndex
    val isRangeEnd: Boolean get() = range != null && range.end == dayIndex
}

/** The days [startDay]..[endDay] (day indices, both included), each with its streak range. */
suspend fun HabitRoutineRepository.computeStreakSegments(startDay: Int, endDay: Int): List<SegmentedDay> {
    val ranges = getStreakRanges(startDay, endDay)
    return (startDay..endDay).map { day -> SegmentedDay(day, ranges.firstOrNull { day in it.start..it.end }) }
}
