/*
 * Calendar grouping keyed on a period value; two instances are equal, and hash alike, exactly when
 * their periods are equal.
 */
package app.habit.task

/**
 * Grouping by period of the day.
 */
class ByPeriodOfDay(val period: HabitRecordItem) : CalendarHost() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByPeriodOfDay) return false
        return period == other.period
    }

    override fun hashCode(): Int {
        return period.hashCode()
    }

    override fun toString(): String {
        return "ByPeriodOfDay(period=$period)"
    }

}
