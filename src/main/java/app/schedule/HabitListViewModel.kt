package app.schedule

import androidx.lifecycle.X_2
import androidx.lifecycle.f0_2
import animation.CallbackObserver
import app.billing3.EventLiveData
import app.challenge.ChallengeBadgeManager
import app.continuations.CombinedFlow
import app.continuations.FlowFactory
import app.continuations.StateFlowWrapper
import app.dialog.DialogOrderComparator
import app.discover.ScreenTitle
import app.discover.TagItem
import app.discover.TagParcelable
import app.discover.UntaggedItem
import app.drink.statistics.FlowCollectorAdapter
import app.habit.filter.HabitFilter
import app.habit3.HabitRoutineRepository
import app.ui.callbacks.SortComparator
import habit.model.HabitItemData

/**
 * Holds the list's filter, search, reviewed and selection state and derives the visible habit
 * items from it.
 */
class HabitListViewModel : f0_2() {

    val habitsSource = FlowFactory.create(HabitRoutineRepository.buildTagList(null))
    val habits = StateFlowWrapper(habitsSource)

    val filteredHabits = com.bumptech.glide.d_2.O(
        FlowCollectorAdapter(habitsSource, 2),
        emptyList<Any>(),
        X_2.l(this),
    )

    val gate = EventLiveData(2)

    val filterTag = FlowFactory.create(TagItem)
    val filter = StateFlowWrapper(filterTag)

    val searchQuerySource = FlowFactory.create("")
    val searchQuery = StateFlowWrapper(searchQuerySource)

    val archivedSource = FlowFactory.create(false)
    val archived = StateFlowWrapper(archivedSource)

    val reviewedSource = FlowFactory.create(false)
    val reviewed = StateFlowWrapper(reviewedSource)

    val selectedHabitsSource = FlowFactory.create(emptyList<HabitFilter>())
    val selectedHabits = StateFlowWrapper(selectedHabitsSource)

    /**
     * Recomputed whenever any of these six sources emits. The two repository counters are included
     * so that repository changes rerun the filter even when no user state changed.
     */
    val habitItems = com.bumptech.glide.d_2.O(
        CombinedFlow(
            8,
            arrayOf(
                filterTag,
                reviewedSource,
                searchQuerySource,
                selectedHabitsSource,
                com.bumptech.glide.d_2.P(
                    HabitRoutineRepository.widgetRefreshCount,
                    -1,
                    X_2.l(this),
                ),
                com.bumptech.glide.d_2.P(
                    HabitRoutineRepository.tagChangeCount,
                    -1,
                    X_2.l(this),
                ),
            ),
            this,
        ),
        filterHabits(TagItem, false, "", emptyList()),
        X_2.l(this),
    )

    val changeListener = CallbackObserver(this, 9)

    /**
     * This must stay paired with the removal in e(); otherwise the repository keeps notifying this
     * instance after it is cleared.
     */
    init {
        HabitRoutineRepository.tagChangeCount.addObserver(changeListener)
    }

    override fun e() {
        HabitRoutineRepository.tagChangeCount.removeObserver(changeListener)
    }

    companion object {
        @JvmStatic
        fun filterHabits(
            filterMode: ScreenTitle,
            isReviewed: Boolean,
            searchQuery: String,
            activeFilters: List<HabitFilter>,
        ): List<HabitItemData> {
            // Habits whose type ChallengeBadgeManager reports as active are always excluded, in
            // both modes.
            val aliveHabits = HabitRoutineRepository.getAllHabits().filter {
                HabitRoutineRepository.getDatabase().habitRecords().dao.deleteHabitById(it.habitID) > 0 ||
                    !it.isFinished()
            }.filterNot { ChallengeBadgeManager.isHabitActive(it.habitTypeID) }

            // Reviewed mode ignores filterMode and activeFilters. It matches names
            // case-insensitively, and an empty query matches every name.
            if (isReviewed) {
                return aliveHabits
                    .filter { it.name.contains(searchQuery, ignoreCase = true) }
                    .sortedWith(DialogOrderComparator(searchQuery, 1))
                    .map {
                        // Tags are comma-separated. "a,b" becomes ["a","b"]. The empty check
                        // matters because "".split(",") gives [""], which would make an untagged
                        // habit look tagged.
                        HabitItemData(
                            if (it.tag.isEmpty()) emptyList() else it.tag.split(","),
                            it.startDate,
                            it,
                        )
                    }
            } else {
                return aliveHabits
                    .map {
                        HabitItemData(
                            if (it.tag.isEmpty()) emptyList() else it.tag.split(","),
                            it.startDate,
                            it,
                        )
                    }
                    .filter {
                        // Any ScreenTitle other than these three yields an empty list.
                        when (filterMode) {
                            TagItem -> true
                            UntaggedItem -> it.tags.isEmpty()
                            is TagParcelable -> it.tags.contains(filterMode.tag)
                            else -> false
                        }
                    }
                    .filter { item -> activeFilters.all { it.matches(item.habit) } }
                    .sortedWith(SortComparator(14))
            }
        }
    }
}
