package app.dispatch

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import java.time.LocalDate
import java.time.Year
import analytics.AnalyticsHelper
import app.alarm.edit.ReminderPrefs
import guide.subscribe.SkuItemInfo
import app.context.HabitContext
import app.dialog.BaseDialogFragment
import app.effects.ObserverDisposer
import app.events.GuideEvents
import app.coroutine3.GuideStateObserver
import habit.model.HabitItemData
import app.lambdas.ArrayElementLambda
import app.layout.MeasuredScreen
import app.locale.ItemRowContent
import app.locale.ItemValue
import app.logging.EventMessages
import app.onboarding.PageState
import app.tags.SelectableOption
import app.util.AppHelpers
import vibration.VibrationController
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.edit.HabitEditDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.compose.items
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each kind expects one argument type and casts to it, so pairing a kind with the wrong argument
 * throws ClassCastException. Kinds 9, 19 and 21 return a value; every other kind returns Unit.
 */
class StateSetterLambda(val kind: Int, val state: MutableState<Any?>) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // kind 0: LayoutCoordinates -> state = width as Float
            0 -> state.value = (p1 as LayoutCoordinates).size.width.toFloat()
            // kind 1: IntSize -> state = it
            1 -> state.value = p1 as IntSize
            // kind 2: IntSize -> state = it
            2 -> state.value = p1 as IntSize
            // kind 3: String -> state = it
            3 -> state.value = p1 as String
            // kind 4: state = value read from the callback argument
            4 -> state.value = (p1 as androidx.compose.ui.focus.FocusState).isFocused
            // kind 5: String -> state = it
            5 -> state.value = p1 as String
            // kind 6: LocalDate -> state = it
            6 -> state.value = p1 as LocalDate
            // kind 7: LocalDate -> state = it
            7 -> state.value = p1 as LocalDate
            // kind 8: SelectableOption -> state = it
            8 -> state.value = p1 as SelectableOption
            // kind 9: DisposableEffect body: register an observer and return its disposer
            9 -> {
                // A new observer is registered on every call. The disposer is the effect's result,
                // so the early return skips the Unit at the end.
                val observer = GuideStateObserver(0, state)
                GuideEvents.observers.register(observer)
                return ObserverDisposer(observer, 2)
            }
            // kind 10: HabitItemData -> show HabitEditDialog, or log and copy the habit
            10 -> {
                val habitItem = p1 as HabitItemData
                // The edit dialog opens only when the experiment is off and the habit is not
                // pending; either condition sends the tap down the copy path instead.
                if (!ReminderPrefs.isEmojiExperimentEnabled && !habitItem.isPending()) {
                    val habitId = habitItem.habit.habitID
                    // The state must hold a Number here; a fractional value is truncated toward
                    // zero.
                    val day = (state.value as Number).toInt()
                    val dialog = HabitEditDialog()
                    BaseDialogFragment.show(dialog, bundleOf(Pair("habit_id", habitId), Pair("enterDay", day)), 6)
                } else {
                    val message = EventMessages.format("Task_Copy_Clicked", "event: ", "Task_Copy_Clicked", "message", null)
                    FirebaseCrashlytics.getInstance().a.b(message)
                    AnalyticsHelper.logEvent("task_copy_clicked")
                    AppHelpers.handleHabitAction("Copy", habitItem.habit.habitID, HabitContext.instance.currentValue())
                }
            }
            // kind 11: Unit -> set the flag to true
            11 -> AppHelpers.setFlag(state, true)
            // kind 12: Dp -> state = it
            12 -> state.value = p1 as Dp
            // kind 13: Sku -> state = it
            13 -> state.value = p1 as SkuItemInfo
            // kind 14: Int -> vibrate, state = index
            14 -> {
                val idx = p1 as Int
                VibrationController.instance.vibrate()
                state.value = idx
            }
            // kind 15: String -> state = it
            15 -> {
                val newText = p1 as String
                state.value = newText
            }
            // kind 16: String input limited to 150 chars -> state = newText
            16 -> {
                val newText = p1 as String
                // A longer value is dropped, not cut down, so the field keeps its previous text.
                // Pasting 151 characters leaves the old text in place. Length counts UTF-16 units.
                if (newText.length <= 150) {
                    state.value = newText
                }
            }
            // kind 17: LayoutCoordinates -> state = max(state, measured height)
            17 -> {
                val coordinates = p1 as LayoutCoordinates
                val height = coordinates.size.height.toFloat()
                val currentMax = MeasuredScreen.readHeight(state)
                // This keeps a running maximum that never shrinks. With 300 stored and 250
                // measured, 300 stays.
                state.value = if (height < currentMax) currentMax else height
            }
            // kind 18: LazyListScope -> one item per ItemValue
            18 -> {
                val lazyScope = p1 as LazyListScope
                val values = ItemValue.values()
                // The null key makes each item keyed by its position, so reordering ItemValue
                // changes item identity.
                lazyScope.items(
                    values.size,
                    null,
                    ArrayElementLambda(values, 4),
                    composableLambdaInstance(-1781742563, true, ItemRowContent(0, values, state))
                )
            }
            // kind 19: Float -> result of the function held in state
            19 -> {
                val fraction = p1 as Float
                // The state must hold a Function1<Float, Number>, and its result is returned as a
                // Float.
                return ((state.value as Function1<Float, Number>).invoke(fraction)).toFloat()
            }
            // kind 20: Float -> state = true once it is positive
            20 -> {
                val alpha = p1 as Float
                // This acts as a latch: zero or negative values leave the state as it was, and
                // this kind never sets it back to false.
                if (alpha > 0.0f) {
                    state.value = true
                }
            }
            // kind 21: DisposableEffect body: register an observer and return its disposer
            21 -> {
                val observer = GuideStateObserver(1, state)
                GuideEvents.observers.register(observer)
                return ObserverDisposer(observer, 4)
            }
            // kind 22: Year -> state = it
            22 -> state.value = p1 as Year
            // kind 23: PageState -> state = it
            23 -> state.value = p1 as PageState
            // kind 24: LayoutCoordinates -> largest size with a 375:413 aspect ratio that fits
            24 -> {
                val coordinates = p1 as LayoutCoordinates
                val w = coordinates.size.width
                val h = coordinates.size.height
                val wF: Int
                val hF: Int
                // 0.90799034 is 375/413. When the box is at least that wide for its height, height
                // is the limit. For 1000x800, width = 800/413*375 = 726.4, truncated to 726, and
                // height stays 800. For 300x800, height = 300/375*413 = 330.4, truncated to 330. A
                // 0x0 box gives NaN, which fails the test and yields 0x0.
                if (w.toFloat() / h >= 0.90799034f) {
                    wF = (h / 413.0f * 375).toInt()
                    hF = h
                } else {
                    wF = w
                    hF = (w / 375.0f * 413).toInt()
                }
                state.value = IntSize(wF, hF)
            }
            // kind 25: String -> state = it
            25 -> {
                val html = p1 as String
                state.value = html
            }
            // kind 26: RoomHabit -> state = it
            26 -> state.value = p1 as RoomHabit
            // kind 27: pick one of two values depending on the flag
            27 -> {
                val pair = p1 as h0.FlaggedPair
                // When the flag c is true, b is stored; otherwise a is stored.
                state.value = if (pair.c) pair.b else pair.a
            }
            // kind 28: List -> state = it
            28 -> {
                val newList = p1 as List<*>?
                val reorderList = state
                if (reorderList != null) {
                    reorderList.value = newList
                }
            }
            // other kinds: pass the event to the function held in state
            else -> {
                // Any kind not listed above, including negative kinds, lands here. The state must
                // hold a function, or the cast throws.
                val event = p1 as androidx.compose.ui.geometry.Offset
                (state.value as Function1<Any?, Any?>).invoke(event)
            }
        }
        return Unit
    }
}
