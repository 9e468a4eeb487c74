/*
 * Filters habits on the result of habit.isExpired(): one rule accepts all habits, the tracked rule
 * accepts only those where it returns true, and the untracked rule accepts only those where it
 * returns false.
 */
package app.habit.filter

import androidx.annotation.StringRes
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

sealed class ToggleHabitRule : HabitFilter() {

    override fun matches(habit: RoomHabit): Boolean {
        return when (this) {
            UnconditionalRule -> true
            TrackedRule -> habit.isExpired()
            UntrackedRule -> !habit.isExpired()
        }
    }

    // String resource of the rule's label
    override val count: Int
        @StringRes
        get() = when (this) {
            UnconditionalRule -> R.string.completion_rule_anytime
            TrackedRule -> R.string.status_enabled
            UntrackedRule -> R.string.status_disabled
        }
}
