package app.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.CallbackObserver
import app.billing3.EventLiveData
import app.challenge.ChallengeBadgeManager
import app.dialog.DialogOrderComparator
import app.discover.ScreenTitle
import app.discover.AllHabits
import app.discover.TagFilter
import app.discover.UntaggedHabits
import app.drink.statistics.FlowCollectorAdapter
import app.habit.filter.HabitFilter
import app.habit3.HabitRoutineRepository
import java.time.LocalDate
import app.ui.callbacks.SortComparator
import app.sync.deleteHabitData
import habit.model.HabitItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.db.insertion.SaveRecordAction
import app.tags.ReminderKind
import app.tags.SelectableOption

/**
 * Holds the list's filter, search, reviewed and selection state and derives the visible habit
 * items from it.
 */
class HabitListViewModel : ViewModel() {

    val habitsSource = MutableStateFlow(HabitRoutineRepository.buildTagList(null))
    val habits = habitsSource.asStateFlow()

    val filteredHabits = FlowCollectorAdapter(habitsSource, 2).stateIn(this.viewModelScope, SharingStarted.Eagerly, emptyList<Any>())

    val gate = EventLiveData<Any?>(2)

    /** The list's events (the item opened, ...), as its screens observe them. */
    val events: EventLiveData<Any?> get() = gate

    /** Asks the screen to open the habit [item]. */
    fun openItem(item: HabitItemData) = gate.send(item)

    val filterTag = MutableStateFlow<ScreenTitle>(AllHabits)
    val filter = filterTag.asStateFlow()

    val searchQuerySource = MutableStateFlow("")
    val searchQuery = searchQuerySource.asStateFlow()

    val archivedSource = MutableStateFlow(false)
    val archived = archivedSource.asStateFlow()

    val reviewedSource = MutableStateFlow(false)
    val reviewed = reviewedSource.asStateFlow()

    val selectedHabitsSource = MutableStateFlow(emptyList<HabitFilter>())
    val selectedHabits = selectedHabitsSource.asStateFlow()

    /**
     * Recomputed whenever any of these six sources emits. The two repository counters are included
     * so that repository changes rerun the filter even when no user state changed.
     */
    val habitItems = combine(
            listOf<Flow<Any?>>(
                filterTag,
                reviewedSource,
                searchQuerySource,
                selectedHabitsSource,
                HabitRoutineRepository.widgetRefreshCount.asFlow().stateIn(this.viewModelScope, SharingStarted.Eagerly, -1),
                HabitRoutineRepository.tagChangeCount.asFlow().stateIn(this.viewModelScope, SharingStarted.Eagerly, -1),
            ),
        ) { values ->
            @Suppress("UNCHECKED_CAST")
            filterHabits(values[0] as ScreenTitle, values[1] as Boolean, values[2] as String, values[3] as List<HabitFilter>)
        }.stateIn(this.viewModelScope, SharingStarted.Eagerly, filterHabits(AllHabits, false, "", emptyList()))

    /** The habits the list shows now (the current value of [habitItems]). */
    val habitStars: List<HabitItemData>
        get() = habitItems.value

    // Task management (ManageTaskFragment and its dialogs): search, the selected tasks, and what is done to them.

    private val searchingSource = MutableStateFlow(false)
    val isSearching = searchingSource.asStateFlow()

    private val selectedTaskIds = MutableStateFlow<List<Long>>(emptyList())

    /** Ids of the habits chosen for a batch action. */
    val selectedTasks = selectedTaskIds.asStateFlow()

    /** The tasks listed: the filtered habits; while searching, those whose name contains the query. */
    val tasks = combine(habitItems, searchingSource, searchQuerySource) { items, searching, query ->
        if (searching && query.isNotEmpty()) items.filter { it.habit.name.contains(query, ignoreCase = true) } else items
    }.stateIn(this.viewModelScope, SharingStarted.Eagerly, habitItems.value)

    /** The listed tasks by their first tag ("" for untagged ones), in list order. */
    val sections = tasks.map { list -> list.groupBy { it.tags.firstOrNull() ?: "" } }
        .stateIn(this.viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** What the list is built for: a new filter starts the selection anew. */
    val uiState = filter

    /** Whether every listed task is selected. */
    val allSelected = combine(tasks, selectedTaskIds) { list, ids -> list.isNotEmpty() && list.all { it.habit.habitID in ids } }
        .stateIn(this.viewModelScope, SharingStarted.Eagerly, false)

    fun startSearch() {
        searchingSource.value = true
    }

    fun cancelSearch() {
        searchingSource.value = false
        searchQuerySource.value = ""
    }

    fun onSearchQueryChange(query: String) {
        searchQuerySource.value = query
    }

    fun setSelection(ids: List<Long>) {
        selectedTaskIds.value = ids
    }

    /** Ends (deletes) the habits [ids] that are not finished yet and clears the selection. */
    fun deleteTasks(ids: List<Long>) = deleteHabitData(ids, false, this)

    /** ManageTaskDeleteDialog's Delete: the habits' reminders, records and subtasks are removed. */
    fun deleteHabits(ids: List<Long>) = deleteHabitData(ids, true, this)

    /** ManageTaskDeleteDialog's End: the unfinished habits end today (as deleteTasks does). */
    fun finishHabits(ids: List<Long>) = deleteHabitData(ids, false, this)

    /** Adds [tag] to the tags of every selected habit and clears the selection. */
    fun addTagToSelected(tag: String) {
        selectedTaskIds.value.mapNotNull { HabitRoutineRepository.getHabitById(it) }.forEach { habit ->
            val tags = habit.tag.split(",").filter { it.isNotEmpty() }
            if (tag !in tags) HabitRoutineRepository.updateHabitTagInternal(habit.copy(tag = (tags + tag).joinToString(",")))
        }
        selectedTaskIds.value = emptyList()
        HabitRoutineRepository.notifyDataChanged()
    }

    // Tag editing (ManageTaskEditTagDialog): the tag given to the selected tasks, and the tags deleted or created there.

    /** Gives every selected habit [tag] as its tag (no tag when null) and clears the selection. */
    fun applyTag(tag: SelectableOption?) {
        selectedTaskIds.value.mapNotNull { HabitRoutineRepository.getHabitById(it) }.forEach { habit ->
            HabitRoutineRepository.updateHabitTagInternal(habit.copy(tag = tag?.name ?: ""))
        }
        selectedTaskIds.value = emptyList()
        HabitRoutineRepository.notifyDataChanged()
    }

    /**
     * Deletes [tag] (and takes it off the habits that carry it) in the view model's scope; the tag
     * list is reloaded when the repository reports the change.
     */
    fun deleteTag(tag: SelectableOption?) {
        if (tag == null) return
        viewModelScope.launch(block = SaveRecordAction(3, tag.name, null))
    }

    /**
     * Creates the custom tag [name] and returns its entry; an existing tag of that name is returned
     * as it is, and an empty name gives null.
     */
    fun addTag(name: String): SelectableOption? {
        if (HabitRoutineRepository.addCustomTag(name)) {
            return SelectableOption(name, ReminderKind.CUSTOM)
        }
        return habits.value.firstOrNull { it.name == name }
    }

    val changeListener = CallbackObserver(this, 9)

    /**
     * This must stay paired with the removal in onCleared(); otherwise the repository keeps notifying this
     * instance after it is cleared.
     */
    init {
        HabitRoutineRepository.tagChangeCount.observeForever(changeListener)
    }

    override fun onCleared() {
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
                HabitRoutineRepository.database.taskRepository.dao.countRecords(it.habitID) > 0 ||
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
                            AllHabits -> true
                            UntaggedHabits -> it.tags.isEmpty()
                            is TagFilter -> it.tags.contains(filterMode.tag)
                            else -> false
                        }
                    }
                    .filter { item -> activeFilters.all { it.matches(item.habit) } }
                    .sortedWith(SortComparator(14))
            }
        }
    }
}
