/*
 * Bundles many small one-argument callbacks into one class. caseId picks the body, firstArg and
 * secondArg are captured values cast to the types that case expects, and cx is the per-call input,
 * such as a LazyListScope, a SQLiteConnection, a DisposableEffectScope or a typed value. A
 * mismatch between caseId and argument types fails with ClassCastException at the cast.
 * Effect-registration cases return an EffectDisposer or FrameLoopDisposer, case 3 returns the
 * inserted row id, case 6 returns a Boolean and the rest return Unit. Any caseId not matched by 0
 * to 28, including negatives, runs the 2D drag body in the else branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.ui.graphics.Brush
import G.TransitionFrameLoop
import G.FrameLoopDisposer
import androidx.compose.animation.core.Transition
import K.Drag2DLayout
import K.Drag2DScope
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.sqlite.SQLiteConnection
import app.util.Helpers
import app.db.insertion.ReflectionDao as ReflectionRecordDao
import app.db.insertion.EntityInsertionAdapter as ReflectionRecordInsertAdapter
import app.brinotor.TrackerDao
import app.habit.detail.HabitItemViewModel
import app.schedule.HabitListViewModel
import app.ui.features.habitlist.HabitStarItemContent
import app.ui.features.habitlist.LibraryListState
import app.alarm.edit.HabitEditViewModel
import app.alarm.edit.HabitScheduleViewModel
import app.ui.features.reflection.ContentTypeLambda
import app.ui.features.reflection.HealthState
import app.routine.edit.RoutineEditViewModel
import app.drink.WeightUnit
import app.drink.WeightValue
import app.habit.LifecycleCallbackAdapter
import app.ui.callbacks.ResumeTarget
import app.ui.widgets.StateUpdateLambda
import app.utils.ValidateHelper
import java.time.LocalTime
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.routine.data.configs.Rule
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.brinotor.core.BrinoTorEvent
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.focus.FocusManager
import app.compose.item
import app.compose.items
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

class CaseDispatchLambda(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : (Any?) -> Any? {
    override fun invoke(cx: Any?): Any? = when (caseId) {
        // The observer is added at once, and the EffectDisposer built from the same owner and
        // observer is the value handed back to the DisposableEffect.
        0 -> { val owner = firstArg as LifecycleOwner; val obs = secondArg as LifecycleCallbacks; owner.lifecycle.addObserver(obs); EffectDisposer(0, owner, obs) }
        1 -> {
            val tracker = firstArg as TextContent
            val routineData = secondArg as ReflectionRecordData
            val scope = cx as LazyListScope
            // The index comes from the full rule list, so skipped non-Question rules still use up
            // indices; for rules [Display, Question] the question item receives idx 1.
            tracker.rule.forEachIndexed { idx, item: Rule ->
                val type = item.type
                var displayType = RuleType.Display
                // enumValueOf throws IllegalArgumentException for a name that is not a RuleType
                // constant, which the catch turns into Display, and a null type also gives
                // Display.
                try {
                    displayType = if (type != null) enumValueOf<RuleType>(type) else RuleType.Display
                } catch (e: Exception) {
                    // Unknown rule types are shown as Display.
                }
                // Only Question rules add a list item, so a TextContent with no Question rules
                // adds nothing to the scope.
                if (displayType == RuleType.Question) {
                    val content = RuleItemContent(item, routineData, idx)
                    scope.item(content = composableLambdaInstance(174726723, true, content))
                }
            }
            Unit
        }
        // cx is the dialog result: true resumes through closePhase and leaves showDialog
        // untouched, while false only hides the dialog.
        2 -> { val closePhase = firstArg as ResumeTarget; val showDialog = secondArg as MutableState<Boolean>; if (cx as Boolean) { closePhase.onResume() } else { showDialog.value = false }; Unit }
        // The id that insertAndReturnId returns is this case's result.
        3 -> { val dao = firstArg as ReflectionRecordDao; val record = secondArg as ReflectionRecord; val connection = cx as SQLiteConnection; (dao.insertAdapter as ReflectionRecordInsertAdapter).insertAndReturnId(connection, record) }
        // The selected weight is scaled by 100 for KG and by 45 for any other unit before
        // setWeightValue, so 70 KG stores 7000. The unit is saved after the value.
        4 -> { val currentState = firstArg as HealthState; val selectedWeight = secondArg as MutableState<Int>; val it = cx as WeightValue; val updated = it.weight; selectedWeight.value = updated; val unitToSave = it.weightUnit; val kgToSave = if (unitToSave == WeightUnit.KG) updated * 100 else updated * 45; currentState.weightModel().setWeightValue(kgToSave); currentState.weightModel().setWeightUnit(unitToSave); Unit }
        // Input longer than 100 characters shows the toast and leaves state as it was, so a
        // 101-character string is rejected and a 100-character one is stored.
        5 -> { val context = firstArg as Context; val state = secondArg as MutableState<String>; val value = cx as String; if (value.length > 100) { Helpers.showToast(2131953776, 0, context) } else { state.value = value }; Unit }
        6 -> { val context = firstArg as Context; val viewModel = secondArg as RoutineEditViewModel; val input = cx as String; if (!ValidateHelper.validateNotBlank(context, input)) { viewModel.addSubtask(input.trim()); true } else false }
        // Titles longer than 50 characters are dropped silently; neither the view model nor
        // onUpdate sees them.
        7 -> { val viewModel = firstArg as RoutineEditViewModel; val onUpdate = secondArg as (String) -> Unit; val title = cx as String; if (title.length <= 50) { viewModel.updateTitle(title); onUpdate(title) }; Unit }
        // The menu is hidden before focus is cleared.
        8 -> { val focusOwner = firstArg as FocusManager; val showMenu = secondArg as MutableState<Boolean>; showMenu.value = false; focusOwner.clearFocus(); Unit }
        // Switching every-day off also calls attach(null), while switching it on only sets the
        // flag.
        9 -> { val viewModel = firstArg as HabitScheduleViewModel; val isEveryDay = secondArg as MutableState<Boolean>; val value = cx as Boolean; isEveryDay.value = value; if (!value) { viewModel.attach(null) }; Unit }
        // Text equal to displayText clears the time with null, and any other text sets a fixed
        // 10:00 time for the current slot.
        10 -> { val displayText = firstArg as String; val viewModel = secondArg as HabitEditViewModel; val newText = cx as String; if (newText == displayText) { viewModel.setTimes(viewModel.timeSlot, null) } else { viewModel.setTimes(viewModel.timeSlot, LocalTime.of(10, 0)) }; Unit }
        // The state change runs inside a coroutine launched on scope, so it happens after this
        // call returns and never runs if scope is already cancelled.
        11 -> { val scope = firstArg as CoroutineScope; val showDialog = secondArg as MutableState<Boolean>; val resetDialog = StateUpdateLambda(showDialog, 3); scope.launch { resetDialog.invoke(this) }; Unit }
        // effectScope is unused; a LifecycleCallbackAdapter of kind 0 wraps the view model, and
        // the disposer is built from the owner and that adapter.
        12 -> { val owner = firstArg as LifecycleOwner; val vm = secondArg as HabitItemViewModel; val effectScope = cx as DisposableEffectScope; val obs = LifecycleCallbackAdapter(vm, 0); owner.lifecycle.addObserver(obs); EffectDisposer(1, owner, obs) }
        // The key is added and keyRegistered is set to true before the disposer built from the
        // same store and key is returned.
        13 -> { val store = firstArg as G.KeyedContentHolder; val key = secondArg as G.ContentKey; val scope = cx as DisposableEffectScope; store.keys.add(key); store.keyRegistered.value = true; EffectDisposer(2, store, key) }
        // UNDISPATCHED makes the frame loop start at once on the current thread until its first
        // suspension, instead of waiting for a dispatch.
        14 -> { val scope = firstArg as CoroutineScope; val effectScope = secondArg as Transition<*>; val optEffect = cx as DisposableEffectScope; scope.launch(start = CoroutineStart.UNDISPATCHED, block = TransitionFrameLoop(effectScope, null)); FrameLoopDisposer() }
        15 -> { val effect3 = firstArg as Transition<*>; val cachedEffect4 = secondArg as Transition<*>; val outerScope5 = cx as DisposableEffectScope; effect3.addTransition(cachedEffect4); EffectDisposer(3, effect3, cachedEffect4) }
        // The child transition is added now, and the disposer built from the parent and child is
        // what the effect returns.
        16 -> { val effect2 = firstArg as Transition<*>; val listener4 = secondArg as Transition<*>.DeferredAnimation<*, *>; val outerScope4 = cx as DisposableEffectScope; EffectDisposer(4, effect2, listener4) }
        // Nothing is registered here; this case only builds the disposer from the transition and
        // the deferred animation.
        17 -> { val effect = firstArg as Transition<Any?>; val listener3 = secondArg as Transition<Any?>.TransitionAnimationState<*, *>; val outerScope2 = cx as DisposableEffectScope; effect.addAnimation(listener3); EffectDisposer(5, effect, listener3) }
        18 -> {
            val track = firstArg as androidx.compose.ui.graphics.Path
            val progress = secondArg as Brush
            val inner = cx as androidx.compose.ui.graphics.drawscope.ContentDrawScope
            // Drawing the content first puts the path on top of it, filled with the brush.
            inner.drawContent()
            inner.drawPath(track, progress)
            Unit
        }
        19 -> {
            val colorStateList = firstArg as androidx.compose.ui.graphics.Outline.Generic
            val progress = secondArg as Brush
            val inner = cx as androidx.compose.ui.graphics.drawscope.ContentDrawScope
            inner.drawContent()
            // Same as case 18, except the path comes from the generic outline.
            inner.drawPath(colorStateList.path, progress)
            Unit
        }
        // The Throwable passed in is ignored; whatever the cause, the interaction is emitted with
        // tryEmit, which does not suspend.
        20 -> { val selfRef = firstArg as androidx.compose.foundation.interaction.MutableInteractionSource; val value = secondArg as androidx.compose.foundation.interaction.Interaction; val inner = cx as Throwable; selfRef.tryEmit(value); Unit }
        21 -> {
            val done = firstArg as AtomicBoolean
            val effects = secondArg as kotlinx.coroutines.channels.Channel<Any?>
            // compareAndSet lets only the first caller send, so repeated calls put at most one
            // Unit into the channel.
            if (done.compareAndSet(false, true)) effects.trySend(Unit)
            Unit
        }
        22 -> {
            val itemModifier = firstArg as Modifier
            val onItemClick = secondArg as (Any?) -> Any?
            val scope = cx as LazyListScope
            // The list is read from LibraryListState when this builder runs, and its size at that
            // moment sets the item count.
            val categories = LibraryListState.items.value as List<*>
            val size = categories.size
            val contentType = ContentTypeLambda(6, categories)
            val content = ListItemContent(categories, itemModifier, onItemClick, 4)
            // key is null, so items are keyed by position, and the item content receives the same
            // categories list to index into.
            scope.items(
                count = size,
                key = null,
                contentType = contentType,
                itemContent = composableLambdaInstance(2039820996, true, content)
            )
            Unit
        }
        // Like case 22, but with the view model's habit stars. The click target is a MutableState,
        // passed to the item content with kind 0.
        23 -> { val viewModel = firstArg as HabitListViewModel; val onItemClick = secondArg as MutableState<Any?>; val scope = cx as LazyListScope; val habitStars = viewModel.habitStars; val size = habitStars.size; val contentType = ContentTypeLambda(7, habitStars); val content = HabitStarItemContent(habitStars, onItemClick, 0); scope.items(count = size, key = null, contentType = contentType, itemContent = composableLambdaInstance(802480018, true, content)); Unit }
        24 -> {
            val dao = firstArg as TrackerDao
            val events = secondArg as Array<out BrinoTorEvent?>?
            val connection = cx as SQLiteConnection
            val deleteAdapter = dao.deleteAdapter
            // A null array deletes nothing and opens no statement.
            if (events != null) {
                // One prepared DELETE is reused for every event and reset after each step; use
                // closes it even if a step throws.
                connection.prepare("DELETE FROM `BrinoTorEvent` WHERE `id` = ?").use { statement ->
                    for (event in events) {
                        // Null entries in the array are skipped.
                        if (event != null) {
                            deleteAdapter.bind(statement, event)
                            statement.step()
                            statement.reset()
                            androidx.room.util.getTotalChangedRows(connection)
                        }
                    }
                }
            }
            Unit
        }
        // Inserts through the DAO's insert adapter on the caller's connection; no id is returned.
        25 -> { val dao = firstArg as TrackerDao; val event = secondArg as BrinoTorEvent; val connection = cx as SQLiteConnection; dao.insertAdapter.insert(connection, event); Unit }
        26 -> {
            val runnable = secondArg as Runnable
            (firstArg as Jb.HandlerContext).handler.removeCallbacks(runnable)
            Unit
        }
        // The request is removed from the queue's MutableVector by equality.
        27 -> { val p6 = secondArg as K.BringIntoViewRequest; ((firstArg as bringinto.RequestQueue).requests as androidx.compose.runtime.collection.MutableVector<Any?>).remove(p6); Unit }
        // Offset packs x in the high 32 bits and y in the low 32 bits, so vertical scrolling takes
        // the low half and horizontal the high half. Reverse direction negates both axes first:
        // delta (3, -5) reversed becomes (-3, 5), and vertical passes 5 to dragBy.
        28 -> { val outputParam = firstArg as j0.AxisDragScope; val group = secondArg as K.ScrollingLogic; val req = cx as gesture.DragDelta; val project = (Offset(req.delta) * if (group.reverseDirection) -1f else 1f).packedValue; val a = if (group.orientation == Orientation.Vertical) project and 4294967295L else project shr 32; outputParam.dragBy(java.lang.Float.intBitsToFloat(a.toInt())); Unit }
        else -> { val callback = firstArg as Drag2DScope; val layout = secondArg as Drag2DLayout; val req = cx as gesture.DragDelta; val project = if (layout.orientationLock == Orientation.Horizontal) Offset(req.delta).copy(y = 0.0f).packedValue else Offset(req.delta).copy(x = 0.0f).packedValue; callback.dragBy(1, project); Unit }
    }
}
