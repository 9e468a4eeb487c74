package app.gallery

import app.billing3.EventLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.discover.ScreenTitle
import app.drink.statistics.FlowCollectorAdapter
import app.habit3.HabitRoutineRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import habit.model.HabitItemData
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.core.os.bundleOf
import app.core.WeakHolder
import app.dialog.BaseDialogFragment.Companion.show2
import app.habit.GoalTimerFragment
import app.common.createPreferenceStore
import app.sync.registerHabitFinish
import kotlinx.coroutines.launch
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** The two ends of a coin's flight across the screen. */
data class CoinBounds(val source: LayoutCoordinates, val target: LayoutCoordinates)

/**
 * State the home screen shares with the dialogs it opens (activity-scoped): the tag filters of
 * the habit list, the habit item a dialog works on with the list positions of the items, and the
 * flags of the goal editor and the "all done" animation.
 */
class RoutineViewModel : ViewModel() {
    /** The tag filters of the habit list (all, untagged, one per tag), as HabitListViewModel lists them. */
    @Suppress("UNCHECKED_CAST")
    val routineState: StateFlow<List<ScreenTitle>> by lazy {
        FlowCollectorAdapter(MutableStateFlow(HabitRoutineRepository.buildTagList(null)), 2)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList<ScreenTitle>()) as StateFlow<List<ScreenTitle>>
    }

    /** The habit item the open dialog is about (a HabitItemData). */
    val habitItemStateRef = MutableStateFlow<Any?>(null)

    /** Height and on-screen position of each habit item, by habit id. */
    val recordCache = HashMap<Long, ItemPositionData>()

    /** Set while the "all done" animation may play. */
    val allDoneAnimFlag = MutableLiveData(false)

    /**
     * Whether the all-habits-done celebration (HabitDoneAnimFragment) has been shown: the flag
     * "isHabitAllDoneAnimShown" of the store "RoutineViewModel" (AllHabitDoneAnimHandler's store).
     */
    var habitAllDoneAnimShown: Boolean
        get() = createPreferenceStore("RoutineViewModel").getBoolean("isHabitAllDoneAnimShown", false)
        set(value) = createPreferenceStore("RoutineViewModel").putBoolean("isHabitAllDoneAnimShown", value)

    /** The record the habit detail page has open, if any (HabitDetailFragment reports it with a finish). */
    val recordState = MutableStateFlow<Any?>(null)

    /**
     * A habit was finished from a dialog (the habit detail page): the popups of the HABIT_FINISH
     * timing get [item] as their "habitData" ([hasRecord]: a record was open) and the one picked
     * shows.
     */
    fun onHabitFinished(item: HabitItemData, hasRecord: Boolean) {
        viewModelScope.launch { registerHabitFinish(mapOf("habitData" to item, "hasRecord" to hasRecord)) }
    }

    /** Goal editor: which goal kind is edited, whether it is open, and its close event. */
    val goalType = MutableStateFlow(0)
    val editingGoal = MutableStateFlow(false)
    val goalDialogClosed = MutableStateFlow<Unit?>(null)

    /** Step of the add-water flow opened from home. */
    val progress = MutableStateFlow(0)

    /** Start (the reward dialog's coin strip) and end (the home coin counter) of the coin flight. */
    val coinBounds = MutableStateFlow<CoinBounds?>(null)

    /** Where collected coins fly to; the home screen sets it when its coin counter is placed. */
    var coinTarget: LayoutCoordinates? = null

    /**
     * Starts the coin flight from [source]; without a home coin counter the coin lands on its own
     * start. Nothing happens for a null source.
     */
    fun collectCoin(source: LayoutCoordinates?) {
        if (source == null) return
        coinBounds.value = CoinBounds(source, coinTarget ?: source)
    }

    /**
     * One-shot event of the reward dialog, and the selection it shows: picked (pending) and
     * confirmed once the entrance animation has run.
     */
    val mutableEvent = MutableStateFlow<Any?>(null)
    val mutablePendingSelection = MutableStateFlow<Any?>(null)
    val mutableConfirmedSelection = MutableStateFlow<Any?>(null)

    /** Pinged to make the week progress reload. */
    val weekProgressRef = MutableStateFlow<Any?>(null)

    /**
     * True when [item] is a plain check-in habit: it has neither a timer nor a count goal (the
     * check-in guide only points at such habits).
     */
    fun isOtherHabit(item: HabitItemData): Boolean = !item.isTimerMode() && !item.isCountMode()

    /** The item the goal timer opens on (GoalTimerFragment reads it once). */
    val finishEvent = MutableStateFlow<HabitItemData?>(null)

    /**
     * Opens the goal timer on [item] (asked from [source]); [onFinished] runs when the timer reports
     * the goal reached (its "GoalTimer" result).
     */
    fun showTaskTimer(item: HabitItemData, source: String, onFinished: () -> Unit) {
        finishEvent.value = item
        val activity = WeakHolder.instance?.get() ?: return
        activity.supportFragmentManager.setFragmentResultListener("GoalTimer", activity) { _, _ -> onFinished() }
        GoalTimerFragment().show2(bundleOf("source" to source))
    }

    companion object {
        /** The day (day index) the habit list turns to when a joined challenge's habits start: the day after the join. */
        @JvmField
        val wellHubEvents = EventLiveData<Int>()
    }
}

/** The goal timer shows only for an item with a timed goal. */
@OptIn(ExperimentalContracts::class)
fun RoutineViewModel.canShow(item: HabitItemData?): Boolean {
    contract { returns(true) implies (item != null) }
    return item != null && item.isTimerMode()
}
