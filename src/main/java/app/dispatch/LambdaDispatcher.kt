/*
 * Bundles many unrelated callbacks into one `Function1`: each instance keeps four untyped captured
 * values and an integer `kind`, and `invoke` picks a branch by `kind`, casts the captures and the
 * single argument to what that branch needs, and runs it. The branches fill lazy lists and
 * navigation graphs, step animation and scroll frames, set up text input, a `WebView` and
 * observers, handle clicks on Discover entries, launch coroutines, and edit a `MutablePreferences`
 * store. The secondary constructors only reorder arguments into the four slots, so what a given
 * `argN` holds depends on which constructor and `kind` built the instance. Two branches hand off
 * to private helpers: `recordKey` for kind 24 and `createPicker` for kind 26. No state is shared
 * between instances; the only mutable state each branch touches comes in through the captures
 * (refs, states) or the argument.
 */
package app.dispatch

import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.schedule.db.id
import accountactions.LinkAction
import accountactions.SignInAction
import accounttasks.AccountCoroutine
import account.AccountViewModel
import actions.ItemActions
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsParams
import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import anim.AnimScope
import anim.AnimState
import anim.AnimUtils
import anim.AnimatableValue
import anim.TransitionAnimationState
import anim.TransitionGroup
import appcontent.ExtraRegistry
import appcontent.IndexedContentLambda
import appcontent.RoutineScreenLambda
import appcontent.ScrollPredicate
import appcontent.SectionLambda
import appstate.AppEvents
import appstate.KeyProvider
import avatareffects.DisposeStateLambda
import avatarui.StateSetterLambda
import callbacks.ListenerAdapter
import challengelist.ChallengeLists
import challengelist.ContentTypeLambda
import challenges.ChallengeState
import app.period.ChallengeStatus
import app.period.ChallengeType
import challengeui.ChallengeFragment
import challengeui.ChallengeRepository
import challengeui.ChallengeSections
import cheer.CheerState
import clicks.ClickLambda
import androidx.compose.ui.graphics.Color
import composable.ComposableBlock
import alarm.schedule.edit.ContentLambda
import concurrency.Launcher
import kotlinx.coroutines.CoroutineScope
import config.RemoteConfig
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import dialogs.DialogLauncher
import items.DiscoverItem
import items.DiscoverEntry
import items.CommonItem
import items.WebTestItem
import items.PureImageItem
import items.LongGraphItem
import discoveractions.OpenRoutineCoroutine
import app.calendar.MessageFlowHolder
import disposal.DisposeLambda
import effects.DisposeCallback
import entries.EntryStore
import feedback.ClickFeedback
import flags.FeatureFlags
import goal.TimesUnit
import habitdata.HabitCountStore
import habit.model.HabitItemData
import habitvm.HabitCheckInCoroutine
import habitvm.HabitListModel
import handlers.TextInputHandler
import headers.TextHeaderLambda
import home.HomeSections
import app.home.HomeState
import indexkeys.IndexKey
import input.ImeConfig
import input.InputService
import input.InputSessionHandle
import input.TextValue
import itemlist.ItemListFragment
import json.JsonProvider
import keys.KeyFactory
import lambdas.ItemContentLambda
import lambdas.ItemKeyLambda
import androidx.compose.foundation.lazy.LazyListScope
import lazylist.calls.ListScope
import lazylist.items
import datastore.put
import app.audio.AudioPlayerViewModel
import life.enerjoy.alarm.module.account.settings.UserAvatarClipFragment
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog
import listcontent.StateListLambda
import listitems.ListItemContent
import listui.ClickableItemLambda
import livedata.LambdaObserver
import logging.LogFormat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import nav.IndexedLambda
import navactions.NavActions
import affirmation.ActionLambda
import navhost.DestinationNavigator
import observers.LifecycleCallback
import org.json.JSONObject
import pager.IndexKeyLambda
import pager.PagerLayoutState
import picker.PickerItem
import picker.PickerView
import prefs.PrefUtils
import quiz.QuizType
import util.ActionCounter
import recent.RecentKeyStore
import reminderdata.ReminderModel
import reminders.ReminderListFragment
import res.Strings
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import runtime.ValueBox
import scenes.QuizEvents
import scenes.QuizScene
import screens.LibraryScreenLambda
import screens.ScreenLambda
import scrolling.Axis
import scrolling.ScrollDispatcher
import scrolling.ScrollHandle
import scrolling.ScrollMath
import search.SearchScreenLambda
import selection.SelectionModel
import settingsui.SettingsSectionLambda
import settingsui.SettingsSections
import storage.ActivityTracker
import storage.KeyValueStore
import app.compat.Bundles
import tasks.CallbackRunnable
import textfield.InputSession
import textfield.TextController
import textfield.TextLayoutState
import textfield.TextSelection
import textinput.InputDisposable
import textinput.TextFieldState
import textlayout.TextStyleSpec
import threads.MainThread
import transitions.EnterExitLambda
import vectors.KeyFormat
import app.webbridge.ParamsEvent
import app.webbridge.WebPageEvent as PageEvent
import app.webbridge.WebPageBridge
import app.onboarding.GoalPickerFragment
import widgetguide.WidgetScreenLambda
import life.enerjoy.alarm.R
import androidx.lifecycle.viewModelScope

/**
 * A single function object whose behaviour is chosen by [kind]; the four captured values
 * are interpreted differently for every kind.
 */
class LambdaDispatcher(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Puts `state` into `arg1` and shifts the other three values up one slot, so `arg2` to `arg4`
     * keep their own positions; branches that read a `State` from `arg1` (kinds 1, 3, 6, 20 and
     * the fallback branch) rely on this order.
     */
    constructor(arg2: Any?, arg3: Any?, arg4: Any?, state: MutableState<Any?>?, kind: Int) :
        this(state, arg2, arg3, arg4, kind)

    /**
     * Builds a kind 10 instance: `heights` goes to `arg1`, `counter` to `arg2`, `pages` to `arg3`
     * and `layoutState` to `arg4`, the slots that the kind 10 branch reads by those names.
     */
    constructor(
        heights: ArrayList<*>?,
        counter: kotlin.jvm.internal.Ref.IntRef?,
        pages: List<*>?,
        extra: Int,
        layoutState: PagerLayoutState?
    ) : this(heights, counter, pages, layoutState, 10)

    /**
     * Builds a kind 19 instance with the challenge `state` in `arg1` and `type` in `arg2`, which
     * is the reverse of the parameter order; branch 19 reads `arg1` as the state holder and `arg2`
     * as the type.
     */
    constructor(
        type: ChallengeType?,
        state: MutableState<Any?>?,
        fragment: ChallengeFragment?,
        expandedState: MutableState<Any?>?
    ) : this(state, type, fragment, expandedState as Any?, 19)

    /**
     * Builds a kind 0 instance; `unitState` is moved to `arg2` ahead of `fragment` and `onDone`,
     * matching the slots that branch 0 casts.
     */
    constructor(
        textState: State<Any?>?,
        fragment: CountInputFragment?,
        onDone: Function0<*>?,
        unitState: MutableState<Any?>?
    ) : this(textState, unitState, fragment, onDone, 0)

    /** Stores [arg2] as the latest key; once 30 keys are kept, the oldest one is dropped first. */
    private fun recordKey(value: Any?): Any? {
        val store = arg1 as RecentKeyStore
        val key = arg2 as String
        val expected = arg3 as String?
        val setKey = arg4 as Preferences.Key<Any?>
        val prefs = value as MutablePreferences
        val zero: Long = 0L
        // Same key as the last one recorded: the count and last key stay as they are, and at most
        // the key is moved into the set named by `setKey`.
        if ((PrefUtils.getOrDefault(prefs, RecentKeyStore.lastKey, "") as String) == key) {
            val existing = store.findKey(prefs, key)
            // Nothing changes when the store has no entry for the key, or when its entry already
            // has the expected name.
            if (existing == null || existing.name == expected) {
                return null
            }
            // The lock on `store` keeps the removal and the set rewrite together; the set is
            // copied into a new `HashSet` before adding, so the stored value is replaced instead
            // of changed in place.
            synchronized(store) {
                store.removeKey(prefs, key)
                val set = HashSet<Any?>(PrefUtils.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
                set.add(key)
                prefs.set(setKey, set)
            }
            return null
        }
        val countKey = RecentKeyStore.countKey
        var count = PrefUtils.getOrDefault(prefs, countKey, zero) as Long
        // Eviction runs only when the stored count is exactly 29: with count 29, `29 + 1 == 30`,
        // one entry is removed and the count drops to 28, then the steps below add the new key and
        // write 29 back.
        if (count + 1L == 30L) {
            synchronized(store) {
                // The count is read again under the lock and the decrement is based on this value,
                // not on the one read before the lock.
                val current = PrefUtils.getOrDefault(prefs, countKey, zero) as Long
                var oldestName = ""
                var oldestSet: Set<*> = HashSet<Any?>()
                var oldest: String? = null
                // Scans every set-valued preference and keeps the string that is smallest by
                // `compareTo` across all of them, along with the name and contents of the set it
                // came from. With sets {"b","d"} and {"a"}, it picks "a" from the second set.
                for (entry in prefs.asMap().entries) {
                    val entryValue = entry.value
                    if (entryValue is Set<*>) {
                        for (candidate in entryValue as Set<String>) {
                            if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                continue
                            }
                            oldestName = (entry.key as Preferences.Key<Any?>).name
                            oldest = candidate
                            oldestSet = entryValue
                        }
                    }
                }
                // Writes back a copy of the chosen set without that string, under a string-set key
                // rebuilt from the stored key name.
                val remaining = HashSet<Any?>(oldestSet)
                remaining.remove(oldest)
                val oldestKey = KeyFactory.stringSetKey(oldestName)
                prefs.set(oldestKey, remaining)
                val countKeyAgain = RecentKeyStore.countKey
                count = current - 1L
                prefs.put(countKeyAgain, count)
            }
        }
        // The key is added to a fresh copy of the set under `setKey`. The count is then raised by
        // one from `count`, which the eviction step may have lowered, and the key becomes the last
        // key, so the next call with the same key takes the early branch above.
        val set = HashSet<Any?>(PrefUtils.getOrDefault(prefs, setKey, HashSet<Any?>()) as Collection<*>)
        set.add(key)
        prefs.set(setKey, set)
        prefs.put(RecentKeyStore.countKey, count + 1L)
        prefs.put(RecentKeyStore.lastKey, key)
        return null
    }

    /**
     * Makes a `PickerView` for the given `Context`: it applies a style resource, loads `data`,
     * selects the first default, installs a listener wrapping `onSelected`, then loads the data
     * again and applies the `selected` list last, so that list is what is shown as selected.
     */
    private fun createPicker(value: Any?): Any? {
        val data = arg1 as List<*>?
        val defaults = arg2 as List<*>
        val selected = arg3 as List<*>?
        val onSelected = arg4 as Function1<*, *>?
        val context = value as Context
        val picker = PickerView(context)
        picker.setStyle(2132017983)
        picker.setData(data)
        // `defaults` must hold at least one item; an empty list makes this index read throw.
        picker.select(defaults[0] as PickerItem)
        picker.setOnSelectedListener(ListenerAdapter(4, onSelected))
        picker.setData(data)
        picker.setSelectedList(selected)
        return picker
    }

    /**
     * Dispatches on `kind`; `p1` means something different per branch (a lazy list scope, a frame
     * time, a text, a context, a view, a click target), and a wrong type for the branch fails at
     * its cast with `ClassCastException`.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Confirms a count input: `onDone` runs only for non-empty text that is not the number
            // zero, and any other input shows a short toast whose text depends on whether the unit
            // state is `TimesUnit.instance`.
            0 -> {
                val textState = arg1 as State<Any?>
                val fragment: Fragment = arg3 as CountInputFragment
                val onDone = arg4 as Function0<*>
                val unitState = arg2 as State<Any?>
                // The text state value must be a `String`; the length check reads it as a
                // `CharSequence`, and the parse below casts it to `String`.
                if ((textState.value as CharSequence).length != 0) {
                    val number = (textState.value as String).toIntOrNull()
                    // Text that is not a whole number parses to null and still counts as valid:
                    // "abc" and "5" both call `onDone`, while "0" and "" show the toast.
                    if (number == null || number != 0) {
                        onDone.invoke()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            if (unitState.value == TimesUnit.instance) Strings.get(R.string.add_water_calculator_text_03e2)
                            else Strings.get(R.string.add_water_calculator_text_03e3),
                            0
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        if (unitState.value == TimesUnit.instance) Strings.get(R.string.add_water_calculator_text_03e2)
                        else Strings.get(R.string.add_water_calculator_text_03e3),
                        0
                    ).show()
                }
                return Unit
            }
            // Fills a lazy list with one entry per element of the current list in `itemsState`; no
            // key function is passed, so entries are identified by position, and each entry's
            // content type and content come from lambdas that capture the list.
            1 -> {
                val itemsState = arg1 as State<Any?>
                val fragment = arg2 as ItemListFragment?
                val scope = arg3 as CoroutineScope?
                val actions = arg4 as ItemActions?
                val listScope = p1 as LazyListScope
                val items = itemsState.value as List<*>
                val size = items.size
                val contentType = ItemTypeLambda(5, items)
                val content = ItemContentLambda(1, fragment, scope, actions, items)
                // The list is read once here, so the entry count is fixed for this call; a later
                // change to the state is picked up only if this block is invoked again.
                listScope.items(size, null, contentType, ComposableBlock(2039820996, true, content))
                return Unit
            }
            // Compares a received text with the expected value: a match triggers `callback` with
            // `payload`, anything else is stored under a key built from the tag.
            2 -> {
                val expected = arg1 as String?
                val tag = arg2 as String
                val callback = arg3 as Function1<*, *>?
                val payload = arg4 as String?
                val text = p1 as String
                if (text == expected) {
                    // The callback is posted to the main thread handler rather than called
                    // directly, so it runs later on that thread, whichever thread delivered the
                    // text.
                    MainThread.handler.post(CallbackRunnable(4, callback, payload))
                } else {
                    // With tag "home" the text is saved under "e_tag_home", overwriting any
                    // earlier value there.
                    KeyValueStore.instance.putString("e_tag_" + tag, text)
                }
                return Unit
            }
            // Builds the settings list: the order of the `addItem` calls is the order of the rows,
            // and some sections appear only when their source has content or a flag is on.
            3 -> {
                val navController = arg2 as NavHostController?
                val navigate = arg3 as Function1<*, *>?
                val flagState = arg4 as MutableState<Any?>
                val itemsState = arg1 as State<Any?>
                val listScope = p1 as LazyListScope
                val first = SettingsSectionLambda(navController, 0)
                ListScope.addItem(listScope, null, ComposableBlock(2109122889, true, first), 3)
                ListScope.addItem(listScope, null, SettingsSections.divider, 3)
                val second = SettingsSectionLambda(navController, 1)
                ListScope.addItem(listScope, null, ComposableBlock(-1403440367, true, second), 3)
                val navigation = ContentLambda(4, navController, navigate)
                ListScope.addItem(listScope, null, ComposableBlock(-1574279824, true, navigation), 3)
                // Shown only when `EntryStore.items` is non-empty at the time this block runs.
                if (!EntryStore.items.isEmpty()) {
                    ListScope.addItem(listScope, null, SettingsSections.entriesSection, 3)
                }
                val third = SettingsSectionLambda(navController, 2)
                ListScope.addItem(listScope, null, ComposableBlock(-1745119281, true, third), 3)
                // Both conditions are needed: the global `FeatureFlags` check and the Boolean in
                // `flagState`; the state value must be a Boolean or the cast throws.
                if (FeatureFlags.isEnabled() && flagState.value as Boolean) {
                    ListScope.addItem(listScope, null, SettingsSections.featureSection, 3)
                }
                // The header and the list content are added together, so a header never appears
                // over an empty list.
                if (!(itemsState.value as List<*>).isEmpty()) {
                    ListScope.addItem(listScope, null, SettingsSections.listHeader, 3)
                    val listContent = StateListLambda(itemsState, 2)
                    ListScope.addItem(listScope, null, ComposableBlock(361699967, true, listContent), 3)
                }
                if (!ExtraRegistry.items.isEmpty()) {
                    ListScope.addItem(listScope, null, SettingsSections.extrasSection, 3)
                }
                return Unit
            }
            // Records a check-in with count `p1`: it starts the check-in coroutine, then saves the
            // count for this habit in the count cache and persists that cache as JSON.
            4 -> {
                val model = arg1 as HabitListModel
                val habitItemData = arg2 as HabitItemData
                val from = arg3 as String
                val onFinish = arg4 as Function0<*>
                val count = p1 as Int
                val activityRef = ActivityTracker.currentActivity
                // `activity` is null when no activity is tracked or its reference has been
                // cleared; it is passed to the coroutine either way.
                val activity = if (activityRef != null) activityRef.get() as FragmentActivity? else null
                // `Launcher.launch` is called with the view model's scope, so the work is tied to
                // the model's lifetime; this call does not wait for the coroutine.
                Launcher.launch(
                    model.viewModelScope, null, null,
                    HabitCheckInCoroutine(habitItemData, model, from, activity, onFinish, count, null), 3
                )
                val store = HabitCountStore.instance
                val habitId = habitItemData.habit.id
                val cache = HabitCountStore.cache
                // The cache update and the JSON write happen right away, before the launched
                // check-in has finished; the whole cache snapshot is serialized each time, not
                // just this habit's entry.
                cache.put(habitId, count)
                val json = JsonProvider.gson().toJson(cache.snapshot())
                HabitCountStore.countsDelegate.setValue(store, HabitCountStore.properties[2], json)
                return Unit
            }
            // Per-frame callback of an animation: it copies the frame into the animatable's state,
            // then clamps the value to the animatable's bounds.
            5 -> {
                val animatable = arg1 as AnimatableValue
                val state = arg2 as AnimState
                val onUpdate = arg3 as Function1<Any?, Any?>?
                val clamped = arg4 as kotlin.jvm.internal.Ref.BooleanRef
                val scope = p1 as AnimScope
                val internalState = animatable.internalState
                AnimUtils.updateState(scope, internalState)
                val valueHolder = scope.valueHolder
                // When the value is within bounds, `clampToBounds` returns it unchanged and only
                // `onUpdate` runs.
                val bounded = AnimatableValue.clampToBounds(animatable, valueHolder.value)
                // Out of bounds, the clamped value is written to both the internal state and
                // `state`, listeners are told, the animation scope is cancelled and `clamped` is
                // set so the caller can tell the run stopped at a bound.
                if (bounded != valueHolder.value) {
                    internalState.valueState.value = bounded
                    state.valueState.value = bounded
                    if (onUpdate != null) {
                        onUpdate.invoke(animatable)
                    }
                    scope.cancel()
                    clamped.element = true
                } else if (onUpdate != null) {
                    onUpdate.invoke(animatable)
                }
                return Unit
            }
            // Frame callback for a group of transition animations: it works out the play time,
            // restarts animations when needed, moves each animation to its value at that time and
            // updates whether the group is still running.
            6 -> {
                var index = 0
                val overrideState = arg1 as MutableState<Any?>
                val transition = arg2 as TransitionGroup
                val scaleRef = arg3 as kotlin.jvm.internal.Ref.FloatRef
                val scope = arg4 as CoroutineScope
                val frameTime = p1 as Long
                val override = overrideState.value as State<Any?>?
                val playTime = if (override != null) (override.value as Number).toLong() else frameTime
                val startTime = transition.startTimeNanos
                val animations = transition.animations
                // `Long.MIN_VALUE` marks a group that has not started yet; a change in the
                // duration scale also restarts it, so every animation is flagged to take a new
                // offset on its next frame.
                if (startTime == Long.MIN_VALUE || scaleRef.element != AnimUtils.durationScale(scope.coroutineContext)) {
                    // The new start time is the real frame time, even when an override supplies
                    // the play time.
                    transition.startTimeNanos = frameTime
                    val content = animations.content
                    val size = animations.size
                    for (i in 0 until size) {
                        (content[i] as TransitionAnimationState).restart = true
                    }
                    scaleRef.element = AnimUtils.durationScale(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // A scale of zero means animations are turned off: every animation jumps to its
                // target value and stays flagged for restart, and the division below is skipped.
                if (scale == 0.0f) {
                    val content = animations.content
                    val size = animations.size
                    while (index < size) {
                        val animation = content[index] as TransitionAnimationState
                        val target = animation.animation.targetValue
                        animation.valueState.value = target
                        animation.restart = true
                        index++
                    }
                } else {
                    // Play time is divided by the scale: 600,000,000 ns after the start with scale
                    // 2.0 gives 300,000,000 ns of animation time.
                    val scaledTime = ((playTime - transition.startTimeNanos) / scale).toLong()
                    val content = animations.content
                    val size = animations.size
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as TransitionAnimationState
                        if (!animation.finished) {
                            animation.stateHolder.valueState.value = false
                            // A restarted animation counts its time from this frame: with the
                            // scaled time at 300,000,000 its offset becomes 300,000,000, so its
                            // elapsed time starts at 0.
                            if (animation.restart) {
                                animation.restart = false
                                animation.playTimeOffset = scaledTime
                            }
                            val elapsed = scaledTime - animation.playTimeOffset
                            val current = animation.animation.valueAt(elapsed)
                            animation.valueState.value = current
                            // Finished animations are skipped on later frames and keep their last
                            // value.
                            animation.finished = animation.animation.isFinishedAt(elapsed)
                        }
                        if (!animation.finished) {
                            allFinished = false
                        }
                    }
                    // The group counts as running while at least one animation is still
                    // unfinished.
                    transition.runningState.value = !allFinished
                }
                return Unit
            }
            // One step of an animated scroll: it sends the part of the animated value not yet
            // consumed to the scroll dispatcher and stops the animation when scrolling cannot go
            // on or the predicate says so.
            7 -> {
                val consumedRef = arg1 as kotlin.jvm.internal.Ref.FloatRef
                val dispatcher = arg2 as ScrollDispatcher
                val handle = arg3 as ScrollHandle?
                val shouldStop = arg4 as ScrollPredicate
                val scope = p1 as AnimScope
                // `consumedRef` holds the total scrolled so far; with an animated value of 120 and
                // 100 consumed, the delta is 20.
                val delta = (scope.valueHolder.value as Number).toFloat() - consumedRef.element
                if (!ScrollMath.isNegligible(delta)) {
                    // If the dispatcher leaves more than a negligible part unused, for example it
                    // takes only 5 of 20, the scroll has hit a limit: the animation is cancelled
                    // and the consumed total is not advanced.
                    if (!ScrollMath.isNegligible(delta - dispatcher.dispatchScroll(handle, delta))) {
                        scope.cancel()
                        return Unit
                    }
                    // The full delta counts as consumed only after the dispatcher has taken nearly
                    // all of it.
                    consumedRef.element += delta
                }
                // The predicate sees the running total, so the animation can stop at a target
                // distance even when no limit is reached.
                if (shouldStop.invoke(consumedRef.element) as Boolean) {
                    scope.cancel()
                }
                return Unit
            }
            // Starts two observers built from the same captures, one on the `LiveData` and one in
            // the `AppEvents.changes` list, and returns an object that holds the `LiveData` and
            // both observers.
            8 -> {
                val lifecycle = arg1 as androidx.lifecycle.LiveData<Any?>
                val scope = arg2 as CoroutineScope?
                val state = arg3 as MutableState<Any?>?
                val holder = arg4 as ValueBox?
                val appObserver = LifecycleCallback(scope, state, holder, 0)
                val lifecycleObserver = LifecycleCallback(scope, state, holder, 1)
                // `observeForever` keeps the observer until it is removed and has no lifecycle
                // owner, and `LiveData` requires this call on the main thread.
                lifecycle.observeForever(lifecycleObserver)
                AppEvents.changes.add(appObserver)
                // The returned `DisposeCallback` receives the `LiveData` and both observers, so
                // whoever holds it has what is needed to detach them.
                return DisposeCallback(lifecycle, lifecycleObserver, appObserver, 1)
            }
            // Adds the widget-guide destinations to a navigation graph under the routes "Picker",
            // "WidgetWelcome", "WidgetCheer", "WidgetLongPress", "WidgetAdd" and "WidgetSearch",
            // each with its own screen lambda.
            9 -> {
                val fragment = arg1 as GoalPickerFragment?
                val navController = arg2 as NavHostController?
                val cheerState = arg3 as CheerState?
                val searchState = arg4 as MutableState<Any?>?
                val builder = p1 as NavGraphBuilder
                val pickerTransition = EnterExitLambda(22)
                val picker = ScreenLambda(4, fragment, navController)
                com.bumptech.glide.composableRoute(
                    builder, "Picker", null, null, null, pickerTransition, null, null,
                    ComposableBlock(676598480, true, picker), 238
                )
                val welcomeTransition = EnterExitLambda(23)
                val welcome = WidgetScreenLambda(navController, 0)
                com.bumptech.glide.composableRoute(
                    builder, "WidgetWelcome", null, null, null, welcomeTransition, null, null,
                    ComposableBlock(-1710141369, true, welcome), 238
                )
                val cheerTransition = EnterExitLambda(16)
                val cheer = ScreenLambda(3, cheerState, navController)
                com.bumptech.glide.composableRoute(
                    builder, "WidgetCheer", null, null, null, cheerTransition, null, null,
                    ComposableBlock(105346120, true, cheer), 238
                )
                val longPressTransition = EnterExitLambda(17)
                val longPress = WidgetScreenLambda(navController, 1)
                com.bumptech.glide.composableRoute(
                    builder, "WidgetLongPress", null, null, null, longPressTransition, null, null,
                    ComposableBlock(1920833609, true, longPress), 238
                )
                val addTransition = EnterExitLambda(18)
                val add = WidgetScreenLambda(navController, 2)
                com.bumptech.glide.composableRoute(
                    builder, "WidgetAdd", null, null, null, addTransition, null, null,
                    ComposableBlock(-558646198, true, add), 238
                )
                // "WidgetSearch" is the only route here registered without a transition lambda,
                // and it is passed a different final argument from the other routes.
                val search = SearchScreenLambda(1, searchState)
                com.bumptech.glide.composableRoute(
                    builder, "WidgetSearch", null, null, null, null, null, null,
                    ComposableBlock(1256841291, true, search), 254
                )
                return Unit
            }
            // Runs when a text layout is ready: it adds up the size of every line along the
            // pager's axis, appends that total to `heights` and advances `counter` toward the page
            // count.
            10 -> {
                var index = 0
                val heights = arg1 as MutableList<Any?>?
                val counter = arg2 as kotlin.jvm.internal.Ref.IntRef
                val pages = arg3 as List<*>
                val layoutState = arg4 as PagerLayoutState
                val textState = p1 as TextLayoutState
                val layout = textState.layout
                // A missing layout counts as zero lines, so the total appended is 0.
                val count = if (layout != null) layout.lineCount() else 0
                var total = 0
                while (index < count) {
                    val orientation = layoutState.orientation
                    val vertical = Axis.Vertical
                    var packed = 0L
                    val part: Long
                    // Each line size is one `Long` holding two 32-bit halves; the vertical axis
                    // uses the low half and any other axis the high half. For a packed value with
                    // 100 in the high half and 20 in the low half, vertical adds 20 and horizontal
                    // adds 100.
                    if (orientation == vertical) {
                        val current = textState.layout
                        if (current != null) {
                            packed = current.lineSize(index)
                        }
                        part = 0xffffffffL and packed
                    } else {
                        val current = textState.layout
                        if (current != null) {
                            packed = current.lineSize(index)
                        }
                        part = packed shr 32
                    }
                    total += part.toInt()
                    index++
                }
                // `heights` may be null, in which case the total is computed but not kept.
                if (heights != null) {
                    heights.add(Integer.valueOf(total))
                }
                // `counter` stops going up once it equals the number of pages, so repeated layouts
                // cannot push it past `pages.size`.
                if (counter.element != pages.size) {
                    counter.element++
                }
                return Unit
            }
            // Installs a new `TextInputHandler` built from the captured controller, style and
            // selection on the input session, and returns a dispose lambda that receives the
            // session.
            11 -> {
                val session = arg1 as InputSession
                val controller = arg2 as TextController?
                val style = arg3 as TextStyleSpec?
                val selection = arg4 as TextSelection?
                session.handler = TextInputHandler(controller, style, selection)
                return DisposeLambda(session, 6)
            }
            // Fills a lazy list from `items` with a key function, a content type function and item
            // content that also captures the state, selection model and `onSelect` callback.
            12 -> {
                val items = arg1 as List<*>
                val state = arg2 as MutableState<Any?>?
                val model = arg3 as SelectionModel?
                val onSelect = arg4 as Function1<*, *>?
                val listScope = p1 as LazyListScope
                val keySource = IndexKeyLambda(25)
                val size = items.size
                val key = ItemKeyLambda(7, keySource, items)
                val contentType = ItemTypeLambda(10, items)
                val content = ListItemContent(items, items, state, model, onSelect, 0)
                listScope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                return Unit
            }
            // Starts a text input session for the field, but only while it has focus, and returns
            // an `InputDisposable` in every case, even when no session was started.
            13 -> {
                val fieldState = arg1 as TextFieldState
                val inputService = arg2 as InputService
                val value = arg3 as TextValue?
                val imeOptions = arg4 as ImeConfig?
                if (fieldState.hasFocus()) {
                    val processor = fieldState.processor
                    val onValueChange = fieldState.onValueChange
                    val onImeAction = fieldState.onImeAction
                    // The reference is created empty and passed to the edit callback before the
                    // session exists; it is filled just after `startInput`, so edits that reach
                    // the callback afterwards can find the session.
                    val sessionRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                    val onEdit = EditCommandLambda(processor, onValueChange, sessionRef, 21)
                    val platform = inputService.platform
                    platform.startInput(value, imeOptions, onEdit, onImeAction)
                    val session = InputSessionHandle(inputService, platform)
                    // The new session is recorded on the input service, in the shared reference
                    // and on the field state, so all three point to the same handle.
                    inputService.currentSession.set(session)
                    sessionRef.element = session
                    fieldState.session = session
                }
                return InputDisposable()
            }
            // Observes the fragment's result holder with the given lifecycle owner and writes each
            // result into `resultState`; it returns a lambda that receives `disposeState`.
            14 -> {
                val fragment = arg1 as UserAvatarClipFragment
                val owner = arg2 as androidx.lifecycle.LifecycleOwner?
                val resultState = arg3 as MutableState<Any?>?
                val disposeState = arg4 as MutableState<Any?>?
                val clipResult = fragment.resultHolder
                val setter = StateSetterLambda(6, resultState)
                // `owner` must not be null here; the `!!` throws `NullPointerException` otherwise.
                clipResult.observe(owner!!, LambdaObserver(setter))
                return DisposeStateLambda(1, disposeState)
            }
            // Adds the home destinations "Routine", "Profile", "Discover", "Challenge" and
            // "Library" to a navigation graph, each with its own enter and exit lambdas.
            15 -> {
                val navController = arg1 as NavHostController?
                val navigate = arg2 as Function1<*, *>?
                val homeState = arg3 as HomeState?
                val libraryState = arg4 as AudioPlayerViewModel?
                val builder = p1 as NavGraphBuilder
                val routineEnter = ActionLambda(11)
                val routineExit = ActionLambda(15)
                val routine = RoutineScreenLambda(navController, navigate, homeState)
                com.bumptech.glide.composableRoute(
                    builder, "Routine", null, null, routineEnter, routineExit, null, null,
                    ComposableBlock(-888696306, true, routine), 230
                )
                val profileEnter = ActionLambda(16)
                val profileExit = ActionLambda(17)
                val profile = ScreenLambda(6, navController, navigate)
                com.bumptech.glide.composableRoute(
                    builder, "Profile", null, null, profileEnter, profileExit, null, null,
                    ComposableBlock(1067361911, true, profile), 230
                )
                val discoverEnter = ActionLambda(18)
                val discoverExit = ActionLambda(19)
                val discover = WidgetScreenLambda(navController, 3)
                com.bumptech.glide.composableRoute(
                    builder, "Discover", null, null, discoverEnter, discoverExit, null, null,
                    ComposableBlock(-888785002, true, discover), 230
                )
                // "Challenge" uses the prebuilt `HomeSections.challengeScreen` content instead of
                // a block built from the captures, so it does not depend on this instance's
                // values.
                com.bumptech.glide.composableRoute(
                    builder, "Challenge", null, null, ActionLambda(20), ActionLambda(12), null, null,
                    HomeSections.challengeScreen, 230
                )
                val libraryEnter = ActionLambda(13)
                val libraryExit = ActionLambda(14)
                val library = LibraryScreenLambda(navController, libraryState, homeState, navigate, 1)
                com.bumptech.glide.composableRoute(
                    builder, "Library", null, null, libraryEnter, libraryExit, null, null,
                    ComposableBlock(-506111532, true, library), 230
                )
                return Unit
            }
            // Configures a `WebView` passed in as `p1`: it turns on JavaScript, automatic window
            // opening and DOM storage, turns off zoom, overscroll and scroll bars, and adds a
            // JavaScript bridge.
            16 -> {
                val context = arg1 as Context?
                val params = arg2 as String?
                val scene = arg3 as String?
                val onClose = arg4 as () -> Unit
                val view = p1 as WebView
                view.settings.javaScriptEnabled = true
                view.settings.javaScriptCanOpenWindowsAutomatically = true
                view.settings.domStorageEnabled = true
                val settings = view.settings
                // The marker text is appended to the existing user agent, not put in its place, so
                // pages still receive the usual user agent followed by the marker.
                settings.userAgentString = settings.userAgentString + "CUSTOM_USER_AGENT_ANDROID"
                view.settings.setSupportZoom(false)
                // The value 2 is `View.OVER_SCROLL_NEVER`, so the page shows no overscroll effect.
                view.overScrollMode = 2
                view.isVerticalScrollBarEnabled = false
                view.isHorizontalScrollBarEnabled = false
                // Scripts loaded in this WebView can call the methods WebPageBridge exposes to
                // JavaScript, under the name WebBridge.
                view.addJavascriptInterface(WebPageBridge(context, params.orEmpty(), scene.orEmpty(), onClose), "WebBridge")
                return Unit
            }
            // Builds a section of a lazy list: a title header when `title` is not null, then a
            // subtitle header and one clickable row per item, but only when `items` is non-empty.
            17 -> {
                val title = arg1 as String?
                val items = arg2 as List<*>
                val subtitle = arg3 as String?
                val onClick = arg4 as Function1<*, *>?
                val listScope = p1 as LazyListScope
                if (title != null) {
                    val header = TextHeaderLambda(title, 5)
                    ListScope.addItem(listScope, null, ComposableBlock(1999089747, true, header), 3)
                }
                if (!items.isEmpty()) {
                    val header = TextHeaderLambda(subtitle, 6)
                    ListScope.addItem(listScope, null, ComposableBlock(629106748, true, header), 3)
                    val keySource = IndexedLambda(23)
                    val size = items.size
                    val key = ItemKeyLambda(18, keySource, items)
                    val contentType = ItemTypeLambda(18, items)
                    val content = ClickableItemLambda(items, onClick, 3)
                    listScope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                }
                return Unit
            }
            // Handles a click on a Discover entry: it plays click feedback, then logs an event and
            // opens content that depends on the entry type (a routine, a web quiz or an article
            // dialog).
            18 -> {
                var match: Any? = null
                val scope = arg1 as CoroutineScope
                val navController = arg2 as NavHostController?
                val discoverState = arg3 as MessageFlowHolder?
                val state = arg4 as MutableState<Any?>?
                val item = p1 as DiscoverEntry
                ClickFeedback.instance.play()
                // An item that is not a PureImageItem, DiscoverItem or WebTestItem throws
                // NoWhenBranchMatchedException. So does an article that is neither text nor image.
                if (item is PureImageItem) {
                    val params = AnalyticsParams.of("routineID", item.routine.id, "Discovery_Cover_Clicked", "name")
                    val message = LogFormat.eventMessage(
                        "Discovery_Cover_Clicked", "event: ", "Discovery_Cover_Clicked", "message", params
                    )
                    FirebaseCrashlytics.getInstance().log(message)
                    Launcher.launch(scope, null, null, OpenRoutineCoroutine(item, discoverState, state, scope, null, 1), 3)
                } else if (item !is DiscoverItem) {
                    if (item !is WebTestItem) {
                        throw NoWhenBranchMatchedException()
                    }
                    val test = item.test
                    val params = AnalyticsParams.of("routineID", test.id, "Discovery_Cover_Clicked", "name")
                    val message = LogFormat.eventMessage(
                        "Discovery_Cover_Clicked", "event: ", "Discovery_Cover_Clicked", "message", params
                    )
                    FirebaseCrashlytics.getInstance().log(message)
                    // The quiz page receives a JSON string with "appType" set to "android" and
                    // "routineID" set to the test id.
                    val json = JSONObject()
                    json.put("appType", "android")
                    json.put("routineID", test.id)
                    val quizParams = json.toString()
                    // The first `QuizType` whose `nameKey` equals the test's ignoring case is
                    // used; when none matches, `match` stays null.
                    val iterator = QuizType.entries.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (test.nameKey.equals(candidate.nameKey, true)) {
                            match = candidate
                            break
                        }
                    }
                    val quizType = match as QuizType?
                    val scene = when (quizType?.ordinal) {
                        2 -> QuizScene.DiscoverTrauma
                        1 -> QuizScene.DiscoverToxic
                        else -> QuizScene.DiscoverDepression
                    }
                    // The per-quiz click event is logged only when a type matched and its URL
                    // equals the test's quiz URL; navigation below happens either way.
                    if (quizType != null && quizType.url == test.quizUrl) {
                        val ordinal = quizType.ordinal
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw NoWhenBranchMatchedException()
                                }
                                // The trauma and toxic events carry a remote-config value under
                                // "testcase", read with an empty-string default.
                                val clickParams = AnalyticsParams.of(
                                    "testcase", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                                    "Cross_MentalTherapy_TraumaTest_Clicked", "name"
                                )
                                val clickMessage = LogFormat.eventMessage(
                                    "Cross_MentalTherapy_TraumaTest_Clicked", "event: ",
                                    "Cross_MentalTherapy_TraumaTest_Clicked", "message", clickParams
                                )
                                FirebaseCrashlytics.getInstance().log(clickMessage)
                            } else {
                                val clickParams = AnalyticsParams.of(
                                    "testcase", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""),
                                    "Cross_MentalTherapy_ToxicTest_Clicked", "name"
                                )
                                val clickMessage = LogFormat.eventMessage(
                                    "Cross_MentalTherapy_ToxicTest_Clicked", "event: ",
                                    "Cross_MentalTherapy_ToxicTest_Clicked", "message", clickParams
                                )
                                FirebaseCrashlytics.getInstance().log(clickMessage)
                            }
                        } else {
                            QuizEvents.logDepressionTest("Discover")
                        }
                    }
                    val quizUrl = test.quizUrl
                    val id = test.id
                    val eventParams = mapOf(Pair("QuizID", id))
                    val pageParams = ParamsEvent(eventParams)
                    // The page event name is the same for every quiz type; only the quiz id in its
                    // parameters changes.
                    val pageEvent = PageEvent("TraumaTest_QuizPage_Viewed", pageParams)
                    val sceneName = scene.name
                    val pairs = arrayOf(
                        Pair("url", quizUrl),
                        Pair("params", quizParams),
                        Pair("event", pageEvent),
                        Pair("scene", sceneName)
                    )
                    // Opens the web dialog destination with the URL, JSON params, page event and
                    // scene name as arguments, then counts a content view.
                    NavActions.navigate(navController, R.id.web_dialog, Bundles.of(*pairs))
                    ActionCounter.onAction("content_view")
                } else {
                    val article = item
                    val title: String?
                    if (article is LongGraphItem) {
                        // Long-graph and common articles are handled the same way; they differ
                        // only in which class the title is read from.
                        title = (item as LongGraphItem).article.title
                    } else {
                        if (article !is CommonItem) {
                            throw NoWhenBranchMatchedException()
                        }
                        title = (item as CommonItem).article.title
                    }
                    val params = AnalyticsParams.of("Name", title, "Discover_Article_Clicked", "name")
                    val message = LogFormat.eventMessage(
                        "Discover_Article_Clicked", "event: ", "Discover_Article_Clicked", "message", params
                    )
                    FirebaseCrashlytics.getInstance().log(message)
                    // The whole entry, not just its title, goes to the detail dialog under
                    // "image_text".
                    DialogLauncher.show(DiscoverDetailDialog(), Bundles.of(Pair("image_text", item)), 6)
                }
                return Unit
            }
            // Builds the challenge detail list for one challenge type; the rows shown depend on
            // the type and on the status stored in the challenge state.
            19 -> {
                val type = arg2 as ChallengeType?
                val stateHolder = arg1 as State<Any?>
                val fragment = arg3 as ChallengeFragment?
                val expandedState = arg4 as MutableState<Any?>?
                val listScope = p1 as LazyListScope
                // `showDefault` is a shared reference passed to the section lambda below; it is
                // cleared whenever a join section or a challenge row is shown, so that section can
                // tell whether anything came before it.
                val showDefault = kotlin.jvm.internal.Ref.BooleanRef()
                showDefault.element = true
                val streak = ChallengeType.Streak
                // The join section appears for `Streak` and for `Streak2026` only while the status
                // is `NotJoin` or `Abandoned`; each type has its own join section.
                if (type == streak && ((stateHolder.value as ChallengeState).status == ChallengeStatus.NotJoin
                        || (stateHolder.value as ChallengeState).status == ChallengeStatus.Abandoned)) {
                    showDefault.element = false
                    ListScope.addItem(listScope, null, ChallengeSections.streakJoin, 3)
                }
                if (type == ChallengeType.Streak2026 && ((stateHolder.value as ChallengeState).status == ChallengeStatus.NotJoin
                        || (stateHolder.value as ChallengeState).status == ChallengeStatus.Abandoned)) {
                    showDefault.element = false
                    ListScope.addItem(listScope, null, ChallengeSections.streak2026Join, 3)
                }
                val status = (stateHolder.value as ChallengeState).status
                val joined = ChallengeStatus.Joined
                // Joined and completed challenges both get a challenge row for this single type
                // with a light tinted background.
                if (status == joined || (stateHolder.value as ChallengeState).status == ChallengeStatus.Completed) {
                    showDefault.element = false
                    ChallengeLists.addChallengeRow(
                        listScope, listOf(type), Color(247, 244, 255, 255).value.toLong(), 20.0f, false,
                        ClickLambda(11), 0, 32
                    )
                }
                val config = ChallengeRepository.configFor(type)
                if (config != null) {
                    // Skipped when the repository has no config for the type, so a type without
                    // config shows no such section.
                    val section = SectionLambda(type, config, showDefault, stateHolder, 10)
                    ListScope.addItem(listScope, null, ComposableBlock(-468986526, true, section), 3)
                }
                val details = ContentLambda(23, fragment, type)
                ListScope.addItem(listScope, null, ComposableBlock(-1931901390, true, details), 3)
                if (type == streak) {
                    ListScope.addItem(listScope, null, ChallengeSections.streakRules, 3)
                }
                val rules = IndexedContentLambda(type, 14)
                ListScope.addItem(listScope, null, ComposableBlock(-829741335, true, rules), 3)
                ListScope.addItem(listScope, null, ChallengeSections.rewardsSection, 3)
                // The expanded section appears only for `Joined`; `Completed` challenges get the
                // row above but not this section.
                if ((stateHolder.value as ChallengeState).status == joined) {
                    val expanded = StateContentLambda(5, expandedState)
                    ListScope.addItem(listScope, null, ComposableBlock(-134200185, true, expanded), 3)
                }
                ListScope.addItem(listScope, null, ChallengeSections.footer, 3)
                return Unit
            }
            // Builds the challenge list page: a top bar, a banner, badges, a row of challenges, a
            // "more" section when there are extra challenges, and a tips header and button.
            20 -> {
                val indexState = arg1 as MutableState<Any?>
                val badgeState = arg2 as MutableState<Any?>?
                val challengesState = arg3 as MutableState<Any?>
                val moreState = arg4 as MutableState<Any?>
                val listScope = p1 as LazyListScope
                ListScope.addItem(listScope, null, ChallengeSections.topBar, 3)
                // Several keys include the current index from `indexState`, so those items get new
                // keys, and the list treats them as new items, whenever the index changes.
                ListScope.addItem(
                    listScope, KeyFormat.concat((indexState.value as Number).toInt(), "challengeBanner_"),
                    ChallengeSections.banner, 2
                )
                val badgesKey = KeyFormat.concat((indexState.value as Number).toInt(), "badges_")
                val badges = StateContentLambda(6, badgeState)
                ListScope.addItem(listScope, badgesKey, ComposableBlock(-439713482, true, badges), 2)
                ChallengeLists.addChallengeRow(
                    listScope, challengesState.value as List<*>, 0L, 0.0f, true, ClickLambda(12),
                    (indexState.value as Number).toInt(), 6
                )
                val more = moreState.value as List<*>
                val index = (indexState.value as Number).toInt()
                if (!more.isEmpty()) {
                    ListScope.addItem(listScope, null, ChallengeLists.moreHeader, 3)
                    // With index 3 this key is "moreChallengesList_3".
                    val moreKey = "moreChallengesList_" + index
                    val moreContent = IndexedContentLambda(more, 15)
                    ListScope.addItem(listScope, moreKey, ComposableBlock(1643495569, true, moreContent), 2)
                }
                ListScope.addItem(listScope, null, ChallengeSections.tipsHeader, 3)
                ListScope.addItem(
                    listScope, KeyFormat.concat((indexState.value as Number).toInt(), "tipButton_"),
                    ChallengeSections.tipButton, 2
                )
                return Unit
            }
            // Marks navigation as done before navigating, so code that checks `navigated` sees it
            // set even if `navigate` throws; no extras are passed.
            21 -> {
                val navigated = arg1 as kotlin.jvm.internal.Ref.BooleanRef
                val navigator = arg2 as DestinationNavigator
                val destination = arg3 as NavDestination?
                val args = arg4 as Bundle?
                val entry = p1 as NavBackStackEntry
                navigated.element = true
                navigator.navigate(destination, args, entry, emptyMap<Any?, Any?>())
                return Unit
            }
            // Launches the sign-in account coroutine in the view model's scope, passing `p1` as
            // the Boolean flag along with both strings and the action.
            22 -> {
                val viewModel = arg1 as AccountViewModel
                val first = arg2 as String?
                val second = arg3 as String?
                val action = arg4 as SignInAction?
                val enabled = p1 as Boolean
                Launcher.launch(
                    viewModel.viewModelScope, null, null,
                    AccountCoroutine(enabled, first, second, viewModel, action, null, 2), 3
                )
                return Unit
            }
            // Same launch as kind 22, but with a link action and mode 3 instead of 2.
            23 -> {
                val viewModel = arg1 as AccountViewModel
                val first = arg2 as String?
                val second = arg3 as String?
                val action = arg4 as LinkAction?
                val enabled = p1 as Boolean
                Launcher.launch(
                    viewModel.viewModelScope, null, null,
                    AccountCoroutine(enabled, first, second, viewModel, action, null, 3), 3
                )
                return Unit
            }
            24 -> return recordKey(p1)
            // Builds the reminder list: one header section built from the same captures, then one
            // row per reminder with its own key and content type.
            25 -> {
                val items = arg1 as List<*>
                val fragment = arg2 as ReminderListFragment?
                val onClick = arg3 as Function1<*, *>?
                val state = arg4 as MutableState<Any?>?
                val listScope = p1 as LazyListScope
                val header = SectionLambda(items, fragment, onClick, state)
                ListScope.addItem(listScope, null, ComposableBlock(-1850689624, true, header), 3)
                val keySource = IndexKey(24, 0.toByte())
                val size = items.size
                val key = ItemKeyLambda(21, keySource, items)
                val contentType = ContentTypeLambda(6, items)
                val content = ListItemContent(items, items, fragment, onClick, state)
                listScope.items(size, key, contentType, ComposableBlock(2039820996, true, content))
                return Unit
            }
            // Any kind with no branch of its own, including negative values, falls through to the
            // reminder list below.
            26 -> return createPicker(p1)
            else -> {
                // Fills a lazy list from `items` with per-item keys and content types; the rows
                // capture the selection state, reminder model and the state from `arg1`.
                val items = arg2 as List<*>
                val selectionState = arg3 as MutableState<Any?>?
                val model = arg4 as ReminderModel?
                val state = arg1 as State<Any?>?
                val listScope = p1 as LazyListScope
                val keySource = KeyProvider(4)
                val size = items.size
                val key = ItemKeyLambda(26, keySource, items)
                val contentType = ContentTypeLambda(12, items)
                val content = ListItemContent(items, items, selectionState, model, state, 5)
                listScope.items(size, key, contentType, ComposableBlock(802480018, true, content))
                return Unit
            }
        }
    }
}
