/*
 * Filters habits by when their progress repeat rule next applies: always, on today's date, or
 * within the next week or month. Both deadline branches read LocalDate.now() in the system default
 * zone, so results change as the clock passes midnight.
 */
package app.habit.filter

import androidx.annotation.StringRes
import app.util3.DateUtils
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import java.time.LocalDate

sealed class RepeatingHabitRule : HabitFilter() {

    override fun matches(habit: RoomHabit): Boolean {
        return when (this) {
            AlwaysRule -> true
            // Builds today's LocalDate from DateUtils' today index and passes only when the repeat
            // rule contains that date.
            WeekdayRule -> habit.progress.repeatRule.contains(DateUtils.toLocalDate(DateUtils.getTodayIndex()))
            WeeklyDeadlineRule -> {
                // Next occurrence falls within the coming week
                val today = LocalDate.now()
                // A null next occurrence fails the rule rather than throwing.
                val deadline = habit.progress.repeatRule.toLocalDate(today)
                // isBefore is strict: if today is the 10th, a deadline on the 16th passes but one
                // on the 17th does not.
                deadline != null && deadline.isBefore(today.plusWeeks(1))
            }
            MonthlyDeadlineRule -> {
                // Next occurrence falls within the coming month
                val today = LocalDate.now()
                val deadline = habit.progress.repeatRule.toLocalDate(today)
                // plusMonths clamps to the last valid day, so from the 31st, when the next month
                // has 30 days, the bound is its 30th.
                deadline != null && deadline.isBefore(today.plusMonths(1))
            }
        }
    }

    // String resource of the rule's label
    override val count: Int
        @StringRes
        get() = when (this) {
            // The accept-all rule reuses the anytime label from the completion rules.
            AlwaysRule -> R.string.completion_rule_anytime
            WeekdayRule -> R.string.trigger_rule_weekday
            WeeklyDeadlineRule -> R.string.trigger_rule_weekly
            MonthlyDeadlineRule -> R.string.trigger_rule_monthly
        }
}
