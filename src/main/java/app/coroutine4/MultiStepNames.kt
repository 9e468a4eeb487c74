@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine4

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelLazy
import androidx.media3.common.Player
import androidx.room.RoomDatabase
import app.analytics3.EventBase
import app.auth2.ResultLabel
import app.discover.ScreenTitle
import app.discover.TagParcelable
import app.guide2.GuideViewModel
import app.habit.filter.HabitFilter
import app.habit3.HabitRoutineRepository
import app.mood.MoodViewModel
import app.schedule.HabitListViewModel
import app.tags.SelectableOption
import confirm.ConfirmViewModel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mood.Mood
import p4.ConnectionPool
import p4.RoomConnections
import quitflow.QuitDialog
import quitflow.QuitEvent
import sync2.SyncManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// MultiStepCoroutine's calls under the names its compiled form uses: library calls made with an
// explicit continuation, and the members its branches read on the app's view models.

/** Sets the flow's value (StateFlow's setValue, R8 `i`). */
fun MutableStateFlow<*>.i(value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** Sets the flow's value (StateFlow's updateState(expected = null, value), R8 `j`). */
@Suppress("UNUSED_PARAMETER")
fun MutableStateFlow<*>.j(expected: Any?, value: Any?) {
    (this as MutableStateFlow<Any?>).value = value
}

/** scroll(priority, block) (R8 `b`), suspending with [continuation]. */
fun ScrollableState.b(priority: MutatePriority, block: suspend ScrollScope.() -> Unit, continuation: Continuation<Any?>): Any? =
    suspend { scroll(priority, block) }.startCoroutineUninterceptedOrReturn(continuation)

/** Flow.collect(collector) (R8 `b`), suspending with [continuation]. */
fun Flow<Any?>.b(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector) }.startCoroutineUninterceptedOrReturn(continuation)

/** The value of a DataStore Data state (R8 `b`). */
internal val androidx.datastore.core.Data<*>.b: Any?
    get() = value

/** Channel.receive() (R8 `a`), suspending with [continuation]. */
fun ReceiveChannel<Any?>.a(continuation: Continuation<Any?>): Any? =
    suspend { receive() }.startCoroutineUninterceptedOrReturn(continuation)

/** The player's position in milliseconds (Player.getCurrentPosition, R8 `U`). */
fun Player.U(): Long = currentPosition

/** Closes the dialog (DialogFragment.dismiss, R8 `e0`). */
fun DialogFragment.e0() = dismiss()

/**
 * The database's connection manager (RoomDatabase.connectionManager, R8 `e`): its pool runs a
 * connection block on this database.
 */
val RoomDatabase.e: RoomConnections?
    get() = RoomConnections(ConnectionPool { _, block, continuation ->
        suspend { (block as suspend (Any?) -> Any?).invoke(this) }.startCoroutineUninterceptedOrReturn(continuation)
    })

/* Kind 5: the mood add screen publishes the chosen mood. */

/** The chosen mood. */
val MoodViewModel.requests: MutableStateFlow<Mood>
    get() = moodState

/** The mood chosen last (the same state). */
val MoodViewModel.lastRequest: MutableStateFlow<Mood>
    get() = taskContent

/* Kind 15: the quit dialog waits for its confirm answer. */

/** The confirm answer of this dialog, kept in the dialog's view model store. */
val QuitDialog.confirmViewModel: Lazy<ConfirmViewModel>
    get() = ViewModelLazy(ConfirmViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })

/** Where the quit dialogs post their choice. */
val QuitDialog.Companion.results: QuitDialog.Events
    get() = events

/** Posts [event] (R8 `i`). */
fun QuitDialog.Events.i(event: QuitEvent) = post(event)

/* Kinds 16 to 19: the habit list's filters, search, tabs and tags. */

/** The filters in force, at most one of each family. */
val HabitListViewModel.pageStack: MutableStateFlow<List<HabitFilter>>
    get() = selectedHabitsSource

/** The search text. */
val HabitListViewModel.query: MutableStateFlow<String>
    get() = searchQuerySource

/** The selected tab (all habits, one tag, ...). */
val HabitListViewModel.selectedTab: MutableStateFlow<ScreenTitle>
    get() = filterTag

/** Where the tabs come from (the view model's tab list). */
val HabitListViewModel.tabSource: HabitListViewModel
    get() = this

/** The tabs the list shows. */
val HabitListViewModel.tabs
    get() = filteredHabits

/** The habit tags. */
val HabitListViewModel.tags: MutableStateFlow<ArrayList<SelectableOption>>
    get() = habitsSource

/** The tag of a one-tag tab. */
val TagParcelable.tagName: String
    get() = tag

/** The habit tags, [selected] marked (buildTagList). */
fun HabitRoutineRepository.loadTags(selected: String?): ArrayList<SelectableOption> = buildTagList(selected)

/* Kind 26: the guide shows the video of the step after the given one (the step it goes to next). */

/** The video of the current step. */
val GuideViewModel.summary: MutableStateFlow<String>
    get() = title

/** The video of [route]. */
fun GuideViewModel.summarize(route: EventBase): String = titleFor(route)

/* Kinds 28 and 29: the deep sync of every registered action type. */

/** The result's label ("Success", "Failure.Timeout", ...). */
fun ResultLabel.label(): String = getLabel()

/** The action types whose sync is running. */
val SyncManager.entries: LinkedHashSet<String>
    get() = runningTypes
