/*
 * Calendar grouping keyed on a start time; equality, hash and text form depend only on the time
 * value.
 */
package app.habit.task

/**
 * Grouping by start time.
 */
class ByStartTime(val time: AlarmScheduler) : CalendarHost() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ByStartTime) return false
        return time == other.time
    }

    override fun hashCode(): Int {
        return time.hashCode()
    }

    override fun toString(): String {
        return "ByStartTime(time=$time)"
    }
}
