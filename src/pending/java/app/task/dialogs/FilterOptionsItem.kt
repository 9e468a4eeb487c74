/*
 * Draws one filter group for the lazy list. It reads the current rule list from filterState, takes
 * the first rule of the group's type or falls back to a fixed default, and hands that rule, the
 * group's fixed option list and onSelect to dialog.renderItemList. Variant 0 covers
 * CompletionRule, variant 1 covers ToggleHabitRule, and any other value covers RepeatingHabitRule.
 */
package app.task.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import app.core2.Composer
import app.core2.MutableState
import app.functions.ComposeLambda
import app.habit.filter.AlwaysRule
import app.habit.filter.AnytimeCompletionRule
import app.habit.filter.CompletionRule
import app.habit.filter.DoItOnceCompletionRule
import app.habit.filter.MonthlyDeadlineRule
import app.habit.filter.RepeatingCompletionRule
import app.habit.filter.RepeatingHabitRule
import app.habit.filter.ToggleHabitRule
import app.habit.filter.TrackedRule
import app.habit.filter.UnconditionalRule
import app.habit.filter.UntrackedRule
import app.habit.filter.WeekdayRule
import app.habit.filter.WeeklyDeadlineRule

internal class FilterOptionsItem(
    val dialog: ManageTaskFilterDialog,
    val onSelect: (Any?) -> Unit,
    val filterState: MutableState,
    val variant: Int,
) : ComposeLambda {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val `$this$item` = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        when (variant) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // filterState must hold a List, or the cast throws. If several rules match,
                    // the first one wins; if none match, for example with an empty list,
                    // AnytimeCompletionRule is shown as selected.
                    val selected = (filterState.value as List<*>)
                        .filterIsInstance<CompletionRule>()
                        .firstOrNull() ?: AnytimeCompletionRule
                    val options = listOf(AnytimeCompletionRule, DoItOnceCompletionRule, RepeatingCompletionRule)
                    // listOf builds a new list on every run, so renderItemList sees a new items
                    // instance each time and rebuilds its labels and selection callback. Passing
                    // changed = 0 leaves every comparison to renderItemList.
                    dialog.renderItemList(null, options, selected, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the same choice rule as variant 0, with UnconditionalRule as the
                    // default.
                    val selected = (filterState.value as List<*>)
                        .filterIsInstance<ToggleHabitRule>()
                        .firstOrNull() ?: UnconditionalRule
                    val options = listOf(UnconditionalRule, TrackedRule, UntrackedRule)
                    dialog.renderItemList(null, options, selected, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Uses the same choice rule again, with AlwaysRule as the default among four
                    // options.
                    val selected = (filterState.value as List<*>)
                        .filterIsInstance<RepeatingHabitRule>()
                        .firstOrNull() ?: AlwaysRule
                    val options = listOf(AlwaysRule, WeekdayRule, WeeklyDeadlineRule, MonthlyDeadlineRule)
                    dialog.renderItemList(null, options, selected, onSelect, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
