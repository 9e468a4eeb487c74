/*
 * Filters habits by the type of their repeat rule: one rule accepts every habit, one accepts only
 * one-time habits, and one accepts all others. Each rule also supplies its label resource through
 * count.
 */
package app.habit.filter

import alarm.schedule.repeat.RepeatType
import androidx.annotation.StringRes
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

sealed class CompletionRule : HabitFilter() {

    override fun matches(habit: RoomHabit): Boolean {
        // The when has no else branch, so each new subclass of this sealed class needs its own
        // branch here, or compilation fails.
        return when (this) {
            AnytimeCompletionRule -> true
            // The once and repeating branches test the same condition with opposite results, so
            // every habit passes exactly one of them.
            DoItOnceCompletionRule -> habit.repeatRule.type == RepeatType.doItOnce
            RepeatingCompletionRule -> habit.repeatRule.type != RepeatType.doItOnce
        }
    }

    // String resource of the rule's label
    override val count: Int
        @StringRes
        get() = when (this) {
            AnytimeCompletionRule -> R.string.completion_rule_anytime
            DoItOnceCompletionRule -> R.string.completion_rule_once
            RepeatingCompletionRule -> R.string.completion_rule_repeating
        }
}
