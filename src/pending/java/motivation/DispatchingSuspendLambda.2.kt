/*
 * Runs one of several suspend actions chosen by a case number fixed at construction, each applied
 * to a captured receiver and argument. invoke switches on caseIndex, casts the two captured values
 * to the types that case expects and calls the matching private method. Only the cases that start
 * coroutines or check for cancellation are given the caller's scope. The actions mostly push new
 * values into view-model flows and mutable states, run an animation, or wait on coroutines. A
 * receiver or argument of the wrong type fails at the cast with ClassCastException before any
 * action runs.
 */
package motivation


import Cg.Habit
import Hg.HabitItemData
import Q9.ValueForwarder
import R6.CalendarHost
import Rg.KeyedSuspendLambda
import Uc.ConfigStore
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.routine.edit.RoutineEditViewModel
import app.schedule.SnapshotReaders
import pd.a_2
import app.content.Registry
import alarm.schedule.repeat.ReminderData
import sh.DebugLog
import app.habit3.Callbacks
import app.habit.detail.HabitItemViewModel
import app.auth2.NoResult
import app.auth2.ResultLabel
import app.auth2.SuccessResult
import app.switchmap.GuideSubscribeViewModel
import app.switchmap.PlanActions
import app.discover.AddEditListContentData
import app.discover.AddEditListViewModel
import xb.ItemActionHandler
import guide.subscribe.Discount
import guide.subscribe.NoDiscount
import guide.subscribe.ShowWaitingDiscount
import guide.subscribe.WaitingDiscount
import y0.r_2
import app.alarm.edit.HabitEditHost
import app.alarm.edit.HabitEditViewModel
import java.util.UUID

// More of the first commit's class DispatchingSuspendLambda (src/main/java/motivation/DispatchingSuspendLambda.kt
// holds its class line and case 7); these cases and bodies go back into that class as they compile.
class DispatchingSuspendLambda(
    private val caseIndex: Int,
    private val capturedReceiver: Any?,
    private val capturedArg: Any?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                caseIndex0(capturedReceiver as MotivationViewModel, capturedArg as String)
            }
            1 -> {
                caseIndex1(capturedReceiver as MotivationViewModel, capturedArg as MotivationTheme)
            }
            2 -> {
                caseIndex2(capturedReceiver as r_2, capturedArg as Function1<Any?, Unit>)
            }
            3 -> {
                caseIndex3(capturedReceiver as HabitItemViewModel, capturedArg as List<Subtask>)
            }
            4 -> {
                // Case 4 takes its view model from capturedArg and never reads capturedReceiver;
                // it needs the scope to check for cancellation in its loop.
                caseIndex4(scope, capturedArg as HabitItemViewModel)
            }
            5 -> {
                caseIndex5(capturedReceiver as Animatable<Float, AnimationVector1D>, capturedArg as AnimationSpec<Float>)
            }
            6 -> {
                caseIndex6(capturedReceiver as ItemActionHandler, capturedArg as State<HabitItemData>)
            }
            8 -> {
                caseIndex8(capturedReceiver as GuideSubscribeViewModel, capturedArg as Discount)
            }
            9 -> {
                caseIndex9(capturedReceiver as AddEditListViewModel, capturedArg as ArrayList<Habit>)
            }
            10 -> {
                caseIndex10(capturedReceiver as AddEditListViewModel, capturedArg as AddEditListContentData)
            }
            11 -> {
                caseIndex11(capturedReceiver as AddEditListViewModel, capturedArg as LinkedHashMap<String, MutableList<AddEditListContentData>>)
            }
            12 -> {
                // Case 12 uses the caller's scope as the receiver for async, so capturedReceiver
                // is not read.
                caseIndex12(scope, capturedArg as Function1<ResultLabel, Unit>)
            }
            13 -> {
                caseIndex13(capturedReceiver as CalendarHost, capturedArg as State<Boolean>)
            }
            14 -> {
                caseIndex14(capturedReceiver as HabitEditHost, capturedArg as Animatable<Float, AnimationVector1D>)
            }
            15 -> {
                caseIndex15(capturedReceiver as HabitEditViewModel, capturedArg as RoutineEditViewModel)
            }
            else -> {
                // Every index not listed above, including 7 and any negative value, lands here and
                // is cast as case 16.
                caseIndex16(capturedReceiver as HabitEditViewModel, capturedArg as ReminderData)
            }
        }
    }

    private suspend fun caseIndex0(receiver: MotivationViewModel, p1: String) {
        receiver.quoteFlow.emit(p1)
        receiver.savedQuote = p1
    }

    private suspend fun caseIndex1(receiver: MotivationViewModel, option: MotivationTheme) {
        AnalyticsLogger.logEvent("Motivation_Theme_Changed")
        // Only the key "theme_random" turns random mode on; every other key turns it off.
        receiver.isRandomTheme = option.themeKey == "theme_random"
        receiver.randomThemeFlow.emit(receiver.isRandomTheme)

        receiver.saveDayTheme(option.themeKey)
        // The emitted theme comes from savedThemeKey() after saving, not straight from option, so
        // it reflects whatever saveDayTheme stored.
        receiver.themeFlow.emit(MotivationViewModel.themeOf(receiver.savedThemeKey()))
    }

    private suspend fun caseIndex2(receiver: r_2, consumer: Function1<Any?, Unit>) {
        // Collects until the calling coroutine is cancelled; distinctUntilChanged stops
        // consecutive equal snapshot values from reaching the consumer.
        snapshotFlow(SnapshotReaders(receiver, 2)).distinctUntilChanged().collect(ValueForwarder(consumer, 6))
    }

    private suspend fun caseIndex3(receiver: HabitItemViewModel, it: List<Subtask>) {
        receiver.subtasks.emit(it)
    }

    private suspend fun caseIndex4(scope: CoroutineScope, p1: HabitItemViewModel) {
        val state = p1.lastCount
        // Raises lastCount by one each second until it reaches durationState or the scope stops
        // being active. With lastCount 3 and duration 5 there are two waits, ending at 5. If the
        // count already meets the duration, nothing waits. Cancellation during delay throws, which
        // skips the reset below.
        while (state.value < p1.durationState.value && scope.isActive) {
            delay(1000)
            state.value++
        }
        p1.busyState.value = false
        p1.notifyDescChanged()
    }

    private suspend fun caseIndex5(receiver: Animatable<Float, AnimationVector1D>, spec: AnimationSpec<Float>) {
        // Suspends until the value reaches 1.047 under the caller's spec; an interrupted animation
        // throws instead of returning.
        receiver.animateTo(1.047f, spec)
    }

    private suspend fun caseIndex6(receiver: ItemActionHandler, it: State<HabitItemData>) {
        // The state is read once, so later changes to it do not reach this handle call.
        val item = it.value
        receiver.handle(item, false, Callbacks(5))
    }

    private suspend fun caseIndex8(receiver: GuideSubscribeViewModel, plan: Discount) {
        // The plan is published even when it is NoDiscount; for NoDiscount, only the price-change
        // flag and the launched PlanActions are skipped.
        receiver.selectedPlan.emit(plan)
        if (plan == NoDiscount) return
        if (!receiver.suppressPriceChange) {
            receiver.priceChangeEnabled.emit(true)
        }
        // This runs in the view model's own scope, so it keeps going after this lambda returns,
        // until the view model is cleared.
        receiver.viewModelScope.launch(block = PlanActions(receiver, null, 1))
    }

    private suspend fun caseIndex9(receiver: AddEditListViewModel, p1: ArrayList<Habit>) {
        // Every incoming habit starts out selected.
        receiver.items.emit(p1.map { AddEditListContentData(it, isSelected = true) })
        // A habit without a roomHabit uuid gets a fresh random key, so repeated calls add new
        // entries for it instead of replacing old ones; a habit whose uuid is already present has
        // its entry overwritten.
        receiver.habitsById.putAll(p1.associateBy { it.roomHabit?.uuid ?: UUID.randomUUID().toString() })
    }

    private suspend fun caseIndex10(receiver: AddEditListViewModel, p1: AddEditListContentData) {
        // The list is read from habitsFlow, not items. Every element equal to p1 flips, so a
        // selected p1 yields copies with isSelected false.
        receiver.items.emit(receiver.habitsFlow.value.map {
            if (it == p1) {
                it.copy(isSelected = !p1.isSelected)
            } else {
                it
            }
        })
    }

    private suspend fun caseIndex11(receiver: AddEditListViewModel, selections: LinkedHashMap<String, MutableList<AddEditListContentData>>) {
        receiver.items.emit(receiver.habitsById.values.map { habit ->
            val selected = selections[habit.roomHabit?.uuid ?: ""]?.firstOrNull()?.isSelected ?: true
            AddEditListContentData(habit, selected)
        })
    }

    private suspend fun caseIndex12(receiver: CoroutineScope, block: Function1<ResultLabel, Unit>) {
        // Starts one async per registry entry id in the given scope and waits for all of them;
        // awaitAll throws if any of them fails. The result is the first SuccessResult in registry
        // order, not completion order.
        val result = Registry.instance.entries.map { it.id }.map { key ->
            receiver.async(block = KeyedSuspendLambda(4, key, null))
        }.awaitAll().find { it is SuccessResult }

        if (DebugLog.enabled) {
            // debug-only trace of the chosen result
            result?.describe()
        }

        block(result ?: NoResult)
    }

    private suspend fun caseIndex13(receiver: CalendarHost, visible: State<Boolean>) {
        val count = receiver.itemCount()
        // Scrolls forward by one only when there are items and visible is true; for example,
        // currentIndex 2 scrolls to index 3.
        if (count > 0 && visible.value) {
            val next = receiver.currentIndex() + 1
            // the spec is built but scrollToIndex does not take it
            tween<Float>(800, easing = a_2.a)
            receiver.scrollToIndex(next)
        }
    }

    private suspend fun caseIndex14(receiver: HabitEditHost, scale: Animatable<Float, AnimationVector1D>) {
        // Scales to 0.5 over 240 ms only when the UI state asks for it; otherwise the Animatable
        // keeps its current value.
        if (receiver.uiState().shouldAnimate) {
            scale.animateTo(0.5f, tween(240))
        }
    }

    private suspend fun caseIndex15(receiver: HabitEditViewModel, it: RoutineEditViewModel) {
        // The source and both reminders are set before the two text flows are emitted; category
        // and isEditing are set only after those emits, which may suspend.
        receiver.source = it
        receiver.reminder.value = it.reminderState.value
        receiver.secondaryReminder.value = it.secondaryState.value
        receiver.primaryTextFlow.emit(receiver.primaryText())
        receiver.secondaryTextFlow.emit(receiver.secondaryText())
        receiver.category = it.category
        receiver.isEditing = it.isEditing
    }

    private suspend fun caseIndex16(receiver: HabitEditViewModel, it: ReminderData) {
        // Only the primary reminder and its text are updated; the secondary reminder is left
        // unchanged, and reminderChanged is set last.
        receiver.reminder.value = it
        receiver.primaryTextFlow.emit(receiver.primaryText())
        receiver.reminderChanged = true
    }
}
