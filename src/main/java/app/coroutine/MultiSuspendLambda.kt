/*
 * Runs one of thirty bodies inside a single two-argument suspend lambda, chosen by caseId, with
 * each body reading its inputs from the three slots costs, captureA and captureB. A call goes
 * through invoke, which calls create to build a fresh instance bound to the given completion and
 * then runs invokeSuspend on that instance with a successful Unit result. For cases 0, 3, 7, 9,
 * 11, 20 and the fallback, create puts the lambda's first argument into costs. The other cases
 * keep the costs captured when the lambda was built. The bodies edit preferences, update Compose
 * state, launch coroutines, register LiveData observers, swap bitmaps into an animation and copy
 * habits in bulk.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import app.wheel.AnimationSequenceCoroutine
import anim.AnimationSequence
import animation.LottieImageHolder
import batch.BatchCreateViewModel
import app.drink.statistics.SelectionCallback
import debug.DebugFlags
import ui.input.ErrorText
import app.routine.detail.DiscoverFavoriteManager
import items.DiscoverEntry
import discoverui.DiscoverFragment
import app.discover.DiscoverFeed
import app.discover.ScreenTitle
import app.discover.TagFilter
import app.coroutine.QueryFilter as FlagSupplier
import habit.model.HabitItemData
import app.schedule.HabitListViewModel
import habitlist.SessionCollector
import app.habit3.HabitRoutineRepository
import app.util4.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.time.LocalDate
import androidx.compose.foundation.lazy.LazyListItemInfo
import life.enerjoy.alarm.module.account.settings.UserNameEditDialog
import life.enerjoy.alarm.routine.data.configs.ImageTextData
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import life.enerjoy.alarm.schedule.db.RoomHabit
import limit.RepeatLimit
import app.login.LoginFlowViewModel
import observe.ObserverWrapper
import androidx.compose.foundation.lazy.LazyListState
import pointer.PointerTarget
import alarm.schedule.repeat.RepeatConfig
import repeatedit.RepeatEditFragment
import app.res.AppStrings
import reset.CodeExpired
import reset.CodeSent
import reset.InvalidCode
import reset.RequestFailed
import reset.ResetDone
import reset.ResetResult
import reset.SendFailed
import state.LoginStep
import app.alarm.edit.HabitScheduleViewModel
import alarm.habit.edit.DrinkWaterItem
import alarm.habit.edit.HomeSelection
import alarm.habit.edit.ToggleState
import app.dispatch.StateSetterLambda
import app.home.MainTab
import tabs.BottomTabs
import app.home.ShortcutHandler
import toast.ToastMessage
import toggle.VisibilityFlag
import app.effects.DispatchingCallback
import ui.DispatchingCallbackHelper
import ui.GestureController
import app.util3.DateUtils
import util.EventTracker
import app.util3.Logger2
import app.wheel.WheelFragment as HabitWheelFragment
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import app.alarm.edit.trimSelection
import app.discover.defaultItems
import app.habit3.saveHabit
import app.util3.dayIndex
import app.util4.syncSections
import life.enerjoy.alarm.schedule.db.id
import repeat.count
import tabs.route
import life.enerjoy.alarm.R
import androidx.compose.foundation.gestures.ScrollScope
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

/**
 * Suspend lambda that runs one of several captured bodies, selected by caseId.
 */
internal class MultiSuspendLambda(
    var costs: Any?,
    val captureA: Any?,
    val captureB: Any?,
    completion: Continuation<*>?,
    val caseId: Int,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Leaves costs null so that create can fill it from the lambda's first argument right after
     * construction.
     */
    constructor(captureA: Any?, captureB: Any?, completion: Continuation<*>?, caseId: Int) :
        this(null, captureA, captureB, completion, caseId)

    /**
     * Binds a new instance to completion. For cases 0, 3, 7, 9, 11, 20 and the fallback, the
     * incoming result becomes costs, for example the Preferences being edited or the
     * CoroutineScope to launch in. The other cases ignore result and copy the captured costs. Any
     * caseId outside 0..28 becomes 29 in the new instance.
     */
    override fun create(result: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseId) {
            0 -> {
                // Both captures are cast to String here, so a capture of any other type fails when
                // the lambda is created rather than when its body runs.
                MultiSuspendLambda(captureA as String, captureB as String, completion, 0)
                    .also { it.costs = result }
            }
            1 -> MultiSuspendLambda(costs, captureA, captureB, completion, 1)
            2 -> MultiSuspendLambda(costs, captureA, captureB, completion, 2)
            3 -> MultiSuspendLambda(captureA, captureB, completion, 3)
                .also { it.costs = result }
            4 -> MultiSuspendLambda(costs, captureA, captureB, completion, 4)
            5 -> MultiSuspendLambda(costs, captureA, captureB, completion, 5)
            6 -> MultiSuspendLambda(costs, captureA, captureB, completion, 6)
            7 -> MultiSuspendLambda(captureA, captureB, completion, 7)
                .also { it.costs = result }
            8 -> MultiSuspendLambda(costs, captureA, captureB, completion, 8)
            9 -> MultiSuspendLambda(captureA, captureB, completion, 9)
                .also { it.costs = result }
            10 -> MultiSuspendLambda(costs, captureA, captureB, completion, 10)
            11 -> MultiSuspendLambda(captureA, captureB, completion, 11)
                .also { it.costs = result }
            12 -> MultiSuspendLambda(costs, captureA, captureB, completion, 12)
            13 -> MultiSuspendLambda(costs, captureA, captureB, completion, 13)
            14 -> MultiSuspendLambda(costs, captureA, captureB, completion, 14)
            15 -> MultiSuspendLambda(costs, captureA, captureB, completion, 15)
            16 -> MultiSuspendLambda(costs, captureA, captureB, completion, 16)
            17 -> MultiSuspendLambda(costs, captureA, captureB, completion, 17)
            18 -> MultiSuspendLambda(costs, captureA, captureB, completion, 18)
            19 -> MultiSuspendLambda(costs, captureA, captureB, completion, 19)
            20 -> MultiSuspendLambda(captureA, captureB, completion, 20)
                .also { it.costs = result }
            21 -> MultiSuspendLambda(costs, captureA, captureB, completion, 21)
            22 -> MultiSuspendLambda(costs, captureA, captureB, completion, 22)
            23 -> MultiSuspendLambda(costs, captureA, captureB, completion, 23)
            24 -> MultiSuspendLambda(costs, captureA, captureB, completion, 24)
            25 -> MultiSuspendLambda(costs, captureA, captureB, completion, 25)
            26 -> MultiSuspendLambda(costs, captureA, captureB, completion, 26)
            27 -> MultiSuspendLambda(costs, captureA, captureB, completion, 27)
            28 -> MultiSuspendLambda(costs, captureA, captureB, completion, 28)
            else -> MultiSuspendLambda(captureA, captureB, completion, 29)
                .also { it.costs = result }
        } as Continuation<Unit>
    }

    /**
     * The second argument is the completion. Each call builds its own instance, so repeated calls
     * share only the captured objects, not costs. Passing Result.success(Unit) means getOrThrow in
     * the bodies returns normally on this path.
     */
    override fun invoke(result: Any?, completion: Any?): Any? {
        return (create(result, completion as Continuation<*>) as MultiSuspendLambda)
            .invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch calls result.getOrThrow() before its side effects. A failed Result therefore
     * rethrows before any state is touched, although a few branches cast slots before that call.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            0 -> {
                result.getOrThrow()
                val defaults = costs as Preferences
                val builder = defaults.toMutablePreferences()
                val id = captureA as String
                val requestId = captureB as String
                // Adds id to the set stored under idSetKey and treats a missing set as empty.
                // Because it is a Set, a duplicate id leaves it unchanged: {"a"} plus "b" gives
                // {"a","b"}, and plus "a" stays {"a"}.
                val key = TypeKeyResolver.idSetKey

                val ids = defaults[key]
                builder[key] = (ids ?: emptySet()) + id

                // The request id is stored under a key made from valueKeyPrefix and id, so each id
                // has its own entry. The result is built from the mutable copy, not from the input
                // defaults.
                val requestKey = KeyFactory.resolve(TypeKeyResolver.valueKeyPrefix, id)
                builder[requestKey] = requestId
                return builder.toPreferences()
            }
            1 -> {
                result.getOrThrow()
                if (DebugFlags.enabled) {
                    Logger2.instance.javaClass
                }
                val target = captureB as MutableState<Any?>
                val viewModel = costs as HabitScheduleViewModel
                val date = (captureA as MutableState<*>).value as LocalDate
                // Rebuilds the month grid for the date currently held in captureA and publishes it
                // through the captureB state.
                target.value = viewModel.buildMonth(date)
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val count = ((captureB as MutableState<*>).value as RepeatConfig).count()
                val limit = (costs as RepeatLimit).maxCount
                // Trims only when the repeat count is strictly above the limit. For example, count
                // 5 with maxCount 3 calls trimSelection(3), while count 3 with limit 3 leaves the
                // selection alone.
                if (count > limit) {
                    (captureA as HabitScheduleViewModel).trimSelection(limit)
                }
                return Unit
            }
            3 -> {
                val scope = costs as CoroutineScope
                result.getOrThrow()
                // launch returns at once, so the flag becomes visible while the animation is still
                // starting, not after it ends.
                scope.launch(block = AnimationSequenceCoroutine(captureB as Animatable<Float, AnimationVector1D>, null, 9) as suspend CoroutineScope.() -> Unit)
                (captureA as VisibilityFlag).setVisible(true)
                return Unit
            }
            4 -> {
                result.getOrThrow()
                val shown = captureA as State<*>
                // applyRepeat runs only when the captureA state is true and the captureB state is
                // false. Every other combination returns without action.
                if (shown.value as Boolean && !((captureB as MutableState<*>).value as Boolean)) {
                    (costs as RepeatEditFragment).applyRepeat()
                }
                return Unit
            }
            5 -> {
                result.getOrThrow()
                // A null habit id, or no item whose habit id matches, ends the body without
                // opening anything. When several items match, only the first one is opened.
                val habitId = (costs as MutableState<*>).value as Long? ?: return Unit
                val data = ((captureB as State<*>).value as List<*>)
                    .firstOrNull { (it as HabitItemData).habit.id == habitId } as HabitItemData? ?: return Unit
                (captureA as HabitListViewModel).openItem(data)
                return Unit
            }
            6 -> {
                result.getOrThrow()
                val owner = captureA as LifecycleOwner
                val state = captureB as MutableState<Any?>
                (costs as HabitListViewModel).events.observe(owner, SessionCollector(0, SelectionCallback(11, state)))
                return Unit
            }
            7 -> {
                val scope = costs as CoroutineScope
                result.getOrThrow()
                // The Deferred from async is discarded, so the body returns Unit without waiting
                // for the animation sequence.
                scope.async(
                    block = AnimationSequence(captureA as HabitItemData, captureB as MutableState<*>, null, 12)
                        as suspend CoroutineScope.() -> Any?
                )
                return Unit
            }
            8 -> {
                val done = captureB as MutableState<Boolean>
                result.getOrThrow()
                val viewModel = costs as HabitListViewModel
                val sections = captureA as MutableState<List<HomeSelection>>
                // Sections are synced from the view model first, so the scan below sees the
                // refreshed list.
                AppHelpers.syncSections(viewModel, sections)
                // Any drink-water or toggle item in a section marks the screen as not done.
                for (entry in sections.value) {
                    for (item in entry.items) {
                        if (item is DrinkWaterItem || item is ToggleState) {
                            done.value = false
                            return Unit
                        }
                    }
                }
                // Reached only when no section holds a matching item, which includes an empty
                // section list.
                done.value = true
                return Unit
            }
            9 -> {
                result.getOrThrow()
                val scrollScope = costs as ScrollScope
                val offset = (captureA as LazyListItemInfo).offset
                // Scrolls by the list's current first-item scroll offset plus the target item's
                // offset. For example, 40 plus 120 scrolls 160 pixels.
                scrollScope.scrollBy(((captureB as LazyListState).firstVisibleItemScrollOffset + offset).toFloat())
                return Unit
            }
            10 -> {
                result.getOrThrow()
                val animatable = costs as Animatable<Float, AnimationVector1D>
                // Reports a habit only while the animation is running. A stopped wheel leaves the
                // callback uncalled.
                if (animatable.isRunningState.value as Boolean) {
                    val angle = (animatable.value as Number).toFloat() % 360f
                    // Kotlin's % keeps the sign of the dividend, so -30 % 360 gives -30, which is
                    // shifted to 330 here to land in [0, 360).
                    val normalized = if (angle < 0f) angle + 360f else angle
                    // The wheel has ten 36-degree slots, offset by half a slot.
                    val index = ((-normalized - 18) / 36f).toInt() % 10
                    // Worked example: normalized 330 gives (-330 - 18) / 36 = -9.67, which
                    // truncates to -9, and adding 10 picks index 1. Normalized 0 gives -0.5, which
                    // truncates to index 0. getOrNull yields null when the list is shorter, and
                    // then the callback is skipped.
                    val habit = (captureA as List<*>)
                        .getOrNull(if (index < 0) index + 10 else index) as RoomHabit?
                    if (habit != null) {
                        (captureB as Function1<Any?, Any?>).invoke(habit)
                    }
                }
                return Unit
            }
            11 -> {
                result.getOrThrow()
                val scope = costs as CoroutineScope
                val start = CoroutineStart.UNDISPATCHED
                val target = captureA as PointerTarget
                val controller = captureB as GestureController
                // Both helpers start UNDISPATCHED, so each one runs in the caller's thread until
                // its first suspension before launch returns. The body returns the second Job.
                scope.launch(
                    start = start,
                    block = DispatchingCallbackHelper(target, controller, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return scope.launch(
                    start = start,
                    block = DispatchingCallbackHelper(target, controller, null, 2) as suspend CoroutineScope.() -> Unit
                )
            }
            12 -> {
                val errorState = captureB as MutableState<Any?>
                val viewModel = captureA as LoginFlowViewModel
                result.getOrThrow()
                val step = costs as State<*>
                // The first when picks at most one toast for CodeSent, SendFailed or
                // RequestFailed. Any other result, including null, posts no toast.
                val toast = when (step.value as ResetResult?) {
                    is CodeSent -> ToastMessage(AppStrings.get(R.string.common_error_retry), 2131231505)
                    is SendFailed -> ToastMessage(AppStrings.get(2131952047), R.drawable.img_alert_neutral)
                    is RequestFailed -> ToastMessage(AppStrings.get(2131952051), R.drawable.img_alert_neutral)
                    else -> null
                }
                if (toast != null) {
                    viewModel.toastEvents.postValue(toast)
                }
                // This second when handles the remaining results. InvalidCode and CodeExpired set
                // an inline error, ResetDone navigates to the success step, and anything else
                // changes nothing.
                when (step.value as ResetResult?) {
                    is InvalidCode -> {
                        errorState.value = ErrorText(AnnotatedString(AppStrings.get(2131953573)), 6)
                    }
                    is CodeExpired -> {
                        errorState.value = ErrorText(AnnotatedString(AppStrings.get(2131953571)), 6)
                    }
                    is ResetDone -> {
                        viewModel.navigate(LoginStep.ResetSuccess)
                    }
                    else -> {}
                }
                return Unit
            }
            13 -> {
                result.getOrThrow()
                val owner = captureA as LifecycleOwner
                val state = captureB as MutableState<Any?>
                (costs as UserNameEditDialog).viewModel.value.editEvents
                    .observe(owner, ObserverWrapper(StateSetterLambda(8, state), 0.toByte()))
                return Unit
            }
            14 -> {
                result.getOrThrow()
                // Selects the bottom tab whose route equals the current back-stack entry's
                // destination route. A null entry compares against a null route, and when no tab
                // matches, the selection is left as it was.
                val tabs = (costs as MutableState<*>).value as List<*>
                val entry = captureA as androidx.navigation.NavBackStackEntry?
                val route = if (entry != null) entry.destination.route else null
                val tab = tabs.firstOrNull { (it as MainTab).route == route } as MainTab?
                if (tab != null) {
                    (captureB as BottomTabs).selectedTab.setValue(tab)
                    if (DebugFlags.enabled) {
                        Logger2.instance.javaClass
                    }
                }
                return Unit
            }
            15 -> {
                val navController = captureB as NavHostController
                val owner = captureA as LifecycleOwner
                val tabs = costs as BottomTabs
                result.getOrThrow()
                // Both observers use the owner's lifecycle. If the first registration throws
                // IllegalStateException, the second is not registered, and the exception is
                // swallowed.
                try {
                    tabs.tabEvents.observe(owner, SessionCollector(7, ShortcutHandler(navController, 0)))
                    tabs.currentTab.observe(owner, SessionCollector(7, DispatchingCallback(5, navController, tabs)))
                } catch (t: IllegalStateException) {
                    if (DebugFlags.enabled) {
                        Logger2.instance.javaClass
                    }
                }
                return Unit
            }
            16 -> {
                result.getOrThrow()
                // While the captureA flag is true, the stored index is left untouched. Otherwise
                // it follows the list's first visible item.
                if ((captureA as State<*>).value as Boolean) return Unit
                (captureB as MutableState<Any?>).value = (costs as LazyListState).firstVisibleItemIndex
                return Unit
            }
            17 -> {
                result.getOrThrow()
                // Same rule as the case above: the first visible index is copied only while the
                // captureA flag is false.
                if ((captureA as State<*>).value as Boolean) return Unit
                (captureB as MutableState<Any?>).value = (costs as LazyListState).firstVisibleItemIndex
                return Unit
            }
            18 -> {
                result.getOrThrow()
                val target = costs as MutableState<Any?>
                val feed = captureA as DiscoverFeed
                // Replaces the target list with the filtered routine items, passing a FlagSupplier
                // built over the captureB state.
                target.value = DiscoverFeed.getFilteredRoutineItems(FlagSupplier(2, captureB as MutableState<*>))
                return Unit
            }
            19 -> {
                result.getOrThrow()
                val entries = (costs as MutableState<*>).value as Set<*>
                val navigator: Navigator<*> = captureA as androidx.navigation.compose.DialogNavigator
                val disposing = captureB as SnapshotStateList<Any?>
                // Completes the transition only for entries that have left the dialog navigator's
                // back stack and are not in the captureB list. Entries still present or held in
                // that list are skipped.
                for (entry in entries as Iterable<androidx.navigation.NavBackStackEntry>) {
                    if (!(navigator.state.backStack.value as List<*>).contains(entry) && !disposing.contains(entry)) {
                        navigator.state.markTransitionComplete(entry)
                    }
                }
                return Unit
            }
            20 -> {
                result.getOrThrow()
                (costs as MutablePreferences)[captureA as Preferences.Key<Long>] = captureB as Long
                return Unit
            }
            21 -> {
                result.getOrThrow()
                val current = captureA as MutableIntState
                val last = captureB as MutableIntState
                // Fires the callback only when the counter has moved past the last recorded value,
                // then records it. For example, current 3 with last 2 invokes and sets last to 3,
                // and a second run with 3 does nothing, as does a lower value.
                if (current.intValue > last.intValue) {
                    (costs as Function0<*>).invoke()
                    last.intValue = current.intValue
                }
                return Unit
            }
            22 -> {
                result.getOrThrow()
                // Comparing with true means both null and false skip the reset to the default
                // items.
                if ((costs as MutableState<*>).value == true) {
                    val target = captureB as MutableState<Any?>
                    val fragment = captureA as DiscoverFragment
                    target.value = (fragment.feedModel.value as DiscoverFeed).defaultItems()
                }
                return Unit
            }
            23 -> {
                var entries: List<*> = costs as List<*>
                result.getOrThrow()
                // After the optional tag filter, entries are grouped two per row. For example,
                // five entries become three pairs, and the last is (fifth, null).
                val title = (captureA as State<*>).value as ScreenTitle?
                if (title is TagFilter) {
                    // Entries are filtered only when the title is a TagFilter; any other title
                    // keeps the full list.
                    entries = entries.filter { (it as DiscoverEntry).tags().contains(title.tag) }
                }
                (captureB as MutableState<Any?>).value = entries
                    .chunked(2)
                    .map { pair ->
                        if (pair.size == 1) Pair(pair[0], null) else Pair(pair[0], pair[1])
                    }
                return Unit
            }
            24 -> {
                result.getOrThrow()
                // While the captureA flag is true, the index is not updated.
                if ((captureA as MutableState<*>).value as Boolean) return Unit
                (captureB as MutableIntState).intValue = (costs as LazyListState).firstVisibleItemIndex
                return Unit
            }
            25 -> {
                result.getOrThrow()
                // Both null and false return early, so the favorite flag is refreshed only when
                // the captureA state is exactly true.
                if ((captureA as MutableState<*>).value as Boolean? != true) return Unit
                (captureB as MutableState<Any?>).value =
                    DiscoverFavoriteManager.isFavorite((costs as ImageTextData).id)
                return Unit
            }
            26 -> {
                val holder = captureA as LottieImageHolder
                val nameState = captureB as State<*>
                val ctx = costs as Context
                result.getOrThrow()
                // The two loads sit in separate try blocks, so a failure on the first image does
                // not stop the second.
                try {
                    val input = ctx.assets
                        .open("Lotties/Love/SelfLoveSlotMachine/replace/" + (nameState.value as String?) + ".webp")
                    val bitmap = BitmapFactory.decodeStream(input)
                    input.close()
                    // decodeStream returns null for data it cannot decode. In that case the
                    // image_0 layer keeps its current bitmap.
                    if (bitmap != null) {
                        holder.drawable.updateBitmap("image_0", bitmap)
                    }
                } catch (e: Exception) {
                    if (DebugFlags.enabled) {
                        val logger = Logger2.instance
                        e.message
                        logger.javaClass
                    }
                }
                try {
                    // The second image loads only for a non-null name. It replaces layer image_38
                    // with the small icon looked up for that habit.
                    val habitKey = nameState.value as String?
                    if (habitKey != null) {
                        val path = HabitRoutineRepository.getSmallIconPath(HabitRoutineRepository.getHabitIcon(habitKey))
                        val iconInput = ctx.assets.open(path)
                        val bitmap = BitmapFactory.decodeStream(iconInput)
                        iconInput.close()
                        if (bitmap != null) {
                            holder.drawable.updateBitmap("image_38", bitmap)
                        }
                    }
                } catch (e: Exception) {
                    if (DebugFlags.enabled) {
                        val logger = Logger2.instance
                        e.message
                        logger.javaClass
                    }
                }
                return Unit
            }
            27 -> {
                result.getOrThrow()
                // Clears the selected id to -1 and empties the list before raising the captureB
                // flag, so observers of the flag see the reset state.
                ManageTaskFragment.setLongState(captureA as MutableLongState, -1L)
                (costs as SnapshotStateList<*>).clear()

                (captureB as MutableState<Boolean>).value = true
                return Unit
            }
            28 -> {
                result.getOrThrow()
                // Collects ids handed out so far in this batch and passes them to
                // generateUniqueId, so each copy gets an id different from the earlier ones in the
                // same batch.
                val entryHabitIds = ArrayList<Long>()
                val habitIds = costs as List<Number>
                // Ids that resolve to no habit are dropped, so the batch can be smaller than the
                // id list.
                val habits = habitIds
                    .map { HabitRoutineRepository.getHabitById(it.toLong()) }
                    .filterNotNull()

                val refDate = captureB as LocalDate
                val newHabits = habits.map { oldHabit ->
                    val newId = HabitRoutineRepository.generateUniqueId(entryHabitIds)
                    val startDay = DateUtils.dayIndex(refDate)
                    // An end day earlier than the new start day becomes 0, and any other end day
                    // is kept. For example, with start day 100, an end of 90 becomes 0 and an end
                    // of 120 stays 120.
                    val repeatEnd = oldHabit.endDate.let {
                        if (it < startDay) 0 else it
                    }
                    entryHabitIds.add(newId)
                    oldHabit.copy(
                        habitID = newId,
                        startDate = DateUtils.dayIndex(refDate),
                        endDate = repeatEnd,
                    )
                }
                // Each save gets the batch size and a 1-based position. For example, three copies
                // are saved as 1 of 3, 2 of 3 and 3 of 3.
                newHabits.forEachIndexed { index, habit ->
                    HabitRoutineRepository.saveHabit(habit, newHabits.size, index + 1)
                }
                // Logged once per batch, after all saves and before the created event is posted.
                EventTracker.log("create_record")

                (captureA as BatchCreateViewModel).createdEvents.postValue(Unit)
                return Unit
            }
            else -> {
                // Handles caseId 29 and any other value. It marks the wheel as spinning before
                // launching the animation, so the flag is already set when the animation starts.
                val scope = costs as CoroutineScope
                result.getOrThrow()
                (captureA as HabitWheelFragment).viewModel.spinning.setValue(true)
                scope.launch(block = AnimationSequenceCoroutine(captureB as Animatable<Float, AnimationVector1D>, null, 17) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
