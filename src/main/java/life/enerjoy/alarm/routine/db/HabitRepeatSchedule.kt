package life.enerjoy.alarm.routine.db

import app.util3.DateUtils
import habit.RepeatType
import habitdata.RepeatSchedule
import java.time.DayOfWeek
import java.time.temporal.ChronoUnit

/**
 * A legacy habit's schedule: from [createDate] (a day index) to [endDate] (0: none), every
 * [interval]-th day, week (on the weekdays flagged in [repeatValues], Monday first) or month (on
 * the days of the month listed there); a one-off falls on its start day only.
 */
class HabitRepeatSchedule(
    private val interval: Int,
    private val endDate: Long,
    private val createDate: Long,
    private val unit: String,
    private val repeatValues: String,
) : RepeatSchedule {
    override val rule: Lazy<RepeatType> = lazy { RepeatType.of(unit) }

    override fun isDueOn(day: Int): Boolean {
        val start = createDate.toInt()
        if (rule.value == RepeatType.Once) return day == start
        if (day < start || (endDate > 0 && day > endDate)) return false
        val step = interval.coerceAtLeast(1)
        val values = repeatValues.split(",").mapNotNull { it.trim().toIntOrNull() }
        val date = DateUtils.dayIndexToLocalDate(day)
        val first = DateUtils.dayIndexToLocalDate(start)
        return when (rule.value) {
            RepeatType.Daily -> (day - start) % step == 0
            RepeatType.Weekly -> ChronoUnit.WEEKS.between(first.with(DayOfWeek.MONDAY), date) % step == 0L &&
                values.getOrNull(date.dayOfWeek.value - 1) == 1
            else -> ChronoUnit.MONTHS.between(first.withDayOfMonth(1), date) % step == 0L && date.dayOfMonth in values
        }
    }
}
