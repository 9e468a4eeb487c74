/*
 * Composes one habit row in a reorderable list. It animates elevation from the open flag, fades
 * the item out while it is being moved, and remembers one wrapper per callback before passing
 * everything to UiHelpers.habitRow. Each wrapper is rebuilt only when its callback, or the habit
 * it captures, changes, so habitRow receives stable function instances across recompositions. The
 * shared startTimeState supplies the id of the open item and is also captured by the content and
 * edit wrappers.
 */
package alarm.habit.edit

import actions.ActionLambda
import app.ui5.UiHelpers
import app.handlers.CallbackLambda
import draw.DrawModifiers
import functions.QuadFunction
import habit.model.HabitItemData
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import layout.ReorderableScope
import runtime.Composers
import app.core2.CounterState
import runtime.UiComposer
import transitions.DpAnimations
import ui.EmptyModifier
import units.DpValue

class ReorderableHabitItem(
    val habit: HabitItemData,
    val otherHabit: HabitItemData,
    val isSelected: Boolean,
    val reorderMode: Int,
    val isDragging: Boolean,
    val onMove: Function1<Any?, Any?>,
    val onPrimaryAction: Function2<Any?, Any?, Any?>,
    val onSecondaryAction: Function2<Any?, Any?, Any?>,
    val onDismiss: Function1<Any?, Any?>,
    val onContentAction: Function2<Any?, Any?, Any?>,
    val onOverlayAction: Function2<Any?, Any?, Any?>,
    val startTimeState: CounterState
)  : QuadFunction {
    @Suppress("UNCHECKED_CAST")
    override fun call(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        p1 as ReorderableScope
        val isOpen = p2 as Boolean
        val composer = p3 as UiComposer
        var changeso = (p4 as Number).toInt()
        // When the caller left bits 0x30 empty, the open flag's change is worked out here: 32 if
        // it changed, 16 if not.
        if ((changeso and 0x30) == 0) {
            changeso = changeso or if (composer.changedBoolean(isOpen)) 32 else 16
        }
        // Worked example: p4 = 128 with an unchanged flag becomes 144, and 144 and 0x91 is 144, so
        // the second argument is false. A changed flag gives 160, which masks to 128, so it is
        // true.
        if (composer.shouldExecute(changeso and 1, (changeso and 0x91) != 144)) {
            val elevation = DpAnimations.animateAsState(if (isOpen) 6f else 0f, null, composer, 384, 10)
            // The item being moved is hidden while it is carried elsewhere.
            val alpha = if (habit == otherHabit && (isSelected && reorderMode == 1 || isDragging)) 0f else 1f
            val modifier = DrawModifiers.alpha(EmptyModifier.INSTANCE, alpha)
            val elevationValue = (elevation.getValue() as DpValue).value
            val openedId = startTimeState.getLong()
            val empty = Composers.EMPTY

            val moveCallback = onMove
            val moveChanged = composer.changedInstance(moveCallback) or composer.changed(habit)
            // Each rememberedValue and updateRememberedValue pair is matched to its slot by
            // position. These blocks must therefore keep their order and must never run
            // conditionally.
            var moveAction = composer.rememberedValue()
            if (moveChanged || moveAction === empty) {
                // The move wrapper also rebuilds when the habit changes, because it captures the
                // habit alongside the callback.
                moveAction = CallbackLambda(6, moveCallback, habit)
                composer.updateRememberedValue(moveAction)
            }
            val moveFunction = moveAction as Function0<Any?>

            val primaryCallback = onPrimaryAction
            // Primary and secondary callbacks are compared with changed rather than
            // changedInstance. Their suspend wrappers use arity 0 and 1, so they expect a
            // RoomHabitRecord and a HabitItemData respectively.
            val primaryChanged = composer.changed(primaryCallback)
            var primaryAction = composer.rememberedValue()
            if (primaryChanged || primaryAction === empty) {
                primaryAction = ContinuationLambda(primaryCallback, null, 0)
                composer.updateRememberedValue(primaryAction)
            }
            val primaryFunction = primaryAction as Function2<Any?, Any?, Any?>

            val secondaryCallback = onSecondaryAction
            val secondaryChanged = composer.changed(secondaryCallback)
            var secondaryAction = composer.rememberedValue()
            if (secondaryChanged || secondaryAction === empty) {
                secondaryAction = ContinuationLambda(secondaryCallback, null, 1)
                composer.updateRememberedValue(secondaryAction)
            }
            val secondaryFunction = secondaryAction as Function2<Any?, Any?, Any?>

            val dismissCallback = onDismiss
            val dismissChanged = composer.changedInstance(dismissCallback)
            var dismissAction = composer.rememberedValue()
            if (dismissChanged || dismissAction === empty) {
                // ActionHandler variant 0 forwards a HabitItemData to onDismiss and then writes
                // the edit-click message to the logger.
                dismissAction = ActionHandler(0, dismissCallback)
                composer.updateRememberedValue(dismissAction)
            }
            val dismissFunction = dismissAction as Function1<Any?, Any?>

            val contentCallback = onContentAction
            val contentChanged = composer.changedInstance(contentCallback)
            var contentAction = composer.rememberedValue()
            if (contentChanged || contentAction === empty) {
                // ComposableLambda variant 0 wraps onContentAction in the toggle logic that first
                // closes any open item through startTimeState.
                contentAction = ComposableLambda(0, contentCallback, startTimeState)
                composer.updateRememberedValue(contentAction)
            }
            val contentFunction = contentAction as Function2<Any?, Any?, Any?>

            val editChanged = composer.changed(habit)
            var editAction = composer.rememberedValue()
            // The edit wrapper is checked against the habit alone. HabitEditCallback variant 0
            // opens this habit by id and logs a view event.
            if (editChanged || editAction === empty) {
                editAction = HabitEditCallback(habit, startTimeState, 0)
                composer.updateRememberedValue(editAction)
            }
            val editFunction = editAction as Function1<Any?, Any?>

            val overlayCallback = onOverlayAction
            val overlayChanged = composer.changedInstance(overlayCallback) or composer.changed(habit)
            var overlayAction = composer.rememberedValue()
            if (overlayChanged || overlayAction === empty) {
                overlayAction = ActionLambda(2, overlayCallback, habit)
                composer.updateRememberedValue(overlayAction)
            }
            val overlayFunction = overlayAction as Function1<Any?, Any?>

            // openedId is read from startTimeState during this composition and passed on as a
            // plain Long.
            UiHelpers.habitRow(
                modifier, habit, elevationValue, openedId, false, false, null,
                moveFunction, primaryFunction, secondaryFunction, dismissFunction, contentFunction,
                editFunction, overlayFunction, composer, 0, 112
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
