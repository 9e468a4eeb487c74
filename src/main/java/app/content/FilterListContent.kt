package app.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.discover.ScreenTitle
import app.habit.filter.AlwaysRule
import app.habit.filter.AnytimeCompletionRule
import app.habit.filter.DoItOnceCompletionRule
import app.habit.filter.HabitFilter
import app.habit.filter.MonthlyDeadlineRule
import app.habit.filter.RepeatingCompletionRule
import app.habit.filter.TrackedRule
import app.habit.filter.UnconditionalRule
import app.habit.filter.UntrackedRule
import app.habit.filter.WeekdayRule
import app.habit.filter.WeeklyDeadlineRule
import app.schedule.HabitListViewModel
import app.task.dialogs.ManageTaskFilterDialog
import life.enerjoy.alarm.R

/** The filter groups of the task filter dialog: its label and its options, the first one the default. */
val habitFilterGroups: List<Pair<Int, List<HabitFilter>>> = listOf(
    R.string.manage_task_filter_type to listOf(AnytimeCompletionRule, DoItOnceCompletionRule, RepeatingCompletionRule),
    R.string.manage_task_filter_repeat to listOf(AlwaysRule, WeekdayRule, WeeklyDeadlineRule, MonthlyDeadlineRule),
    R.string.manage_task_filter_status to listOf(UnconditionalRule, TrackedRule, UntrackedRule),
)

/** The option of [filters] that belongs to [group], or the group's default. */
fun selectedFilter(filters: List<HabitFilter>, group: List<HabitFilter>): HabitFilter =
    filters.firstOrNull { it in group } ?: group.first()

/**
 * The task filter dialog's list (content of a lazy column): the tag chips, whose choice goes to
 * [onTagSelected], then one chip group per filter group, whose choice goes to [onFilterSelected].
 * [tagsState] and [selectedTagState] hold the view model's tags and chosen tag, [filtersState] the
 * chosen filters.
 */
class FilterListContent(
    private val dialog: ManageTaskFilterDialog,
    private val onTagSelected: (Any?) -> Unit,
    private val tagsState: State<*>,
    private val selectedTagState: State<*>,
    private val onFilterSelected: (Any?) -> Unit,
    private val filtersState: State<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            dialog.renderLabel(R.string.manage_task_filter_tag, 0, null, currentComposer)
        }
        scope.item {
            // The tag chips are the view model's tag entries (all, untagged, then each tag).
            val viewModel = dialog.viewModelDelegate.value as HabitListViewModel
            val tags by viewModel.filteredHabits.collectAsState()
            dialog.renderTagSection(null, tags as List<*>, selectedTagState.value as ScreenTitle, onTagSelected, currentComposer, 0)
        }
        for ((labelRes, group) in habitFilterGroups) {
            scope.item {
                dialog.renderLabel(labelRes, 0, null, currentComposer)
            }
            scope.item {
                @Suppress("UNCHECKED_CAST")
                val filters = filtersState.value as List<HabitFilter>
                dialog.renderItemList(null, group, selectedFilter(filters, group), onFilterSelected, currentComposer, 0)
            }
        }
    }
}
