/*
 * Draws one habit row inside a lazy list item and wires up its gestures. When the changed flags
 * allow it, the code builds a pointer-input element keyed on the item key, color and visibility,
 * then adds an offset modifier that follows alphaRatio. It makes the result clickable with a
 * remembered thunk and passes it to HabitItemRow; otherwise it skips the group. The handler,
 * offset block and click thunk each sit in a remembered slot and are rebuilt only when their
 * inputs change or the slot is still empty.
 */
package app.habits.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import anim.core.Animatable
import app.core2.Composer
import app.core2.EmptyMarker
import app.core2.MutableState
import app.util6.AppHelpers
import async.TaskScope
import alarm.schedule.edit.ConditionalCallbackThunk
import habit.model.HabitItemData
import lambdas.ComposeLambda
import pointer.PointerInputSupport

class HabitListItem(
    val item: HabitItemData,
    val indicatorColor: Float,
    val indicatorVisible: Boolean,
    val onDragStateChange: TaskScope,
    val alphaRatio: Animatable,
    val indicatorDotCount: Function0<Unit>,
    val selectedIndex: Boolean,
    val onIndexSelected: Function1<Any?, Unit>,
    val updateSelectedIndex: MutableState,
) : ComposeLambda {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val itemScope = p0 as androidx.compose.foundation.lazy.a_2
        val composer = p1 as Composer
        val changedFlags = p2 as Int
        // Example: flags 16 mask to 16 and give (0, false), while flags 17 give (1, true). When
        // shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x11) != 16)) {
            val pointerKeys = arrayOfNulls<Any>(3)
            val habit = this.item
            pointerKeys[0] = habit.itemKey
            val color = this.indicatorColor
            pointerKeys[1] = color
            val visible = this.indicatorVisible
            pointerKeys[2] = visible
            val scope = this.onDragStateChange
            val scopeChanged = composer.changed(scope)
            val animatable = this.alphaRatio
            // Uses the non-short-circuit or, so every changed call runs each time even when an
            // earlier one is already true.
            val handlerChanged = scopeChanged or composer.changed(animatable) or
                    composer.changedFloat(color) or composer.changedBoolean(visible)
            // The three rememberedValue reads below happen in a fixed order on every run.
            // Reordering them would change which stored value each one reads.
            var pointerHandler = composer.rememberedValue()
            val empty = EmptyMarker.VALUE
            if (handlerChanged || pointerHandler === empty) {
                pointerHandler = PointerHandler(scope, animatable, color, visible)
                composer.updateRememberedValue(pointerHandler)
            }
            val handler = pointerHandler as PointerInputEventHandler
            val emptyPointerEvent = PointerInputSupport.EMPTY_EVENT
            val element = SuspendPointerInputElement(null, null, pointerKeys, handler, 3)
            val offsetChanged = composer.changed(animatable)
            var offsetBlock = composer.rememberedValue()
            if (offsetChanged || offsetBlock === empty) {
                // Branch 0 of ModifierLambda yields an offset whose upper 32 bits hold the rounded
                // current value of alphaRatio and whose lower 32 bits are zero.
                offsetBlock = ModifierLambda(animatable, 0)
                composer.updateRememberedValue(offsetBlock)
            }
            val offsetModifier = androidx.compose.foundation.layout.a_2.g(element, offsetBlock as Function1<*, *>)
            val clickChanged = composer.changedBoolean(visible) or composer.changed(scope) or composer.changed(animatable)
            val onClick = this.indicatorDotCount
            val clickBlockChanged = clickChanged or composer.changedInstance(onClick)
            var clickBlock = composer.rememberedValue()
            if (clickBlockChanged || clickBlock === empty) {
                val thunk =
                    ConditionalCallbackThunk(
                        visible,
                        this.updateSelectedIndex,
                        scope,
                        onClick,
                        animatable,
                        1
                    )
                composer.updateRememberedValue(thunk)
                clickBlock = thunk
            }
            // The modifiers apply in this order: pointer input, offset, click handling, then the
            // call given 72f.
            HabitComposables.HabitItemRow(
                androidx.compose.foundation.layout.d_2.h(
                    AppHelpers.clickable(
                        3,
                        offsetModifier,
                        clickBlock as () -> Unit,
                        false
                    ), 72f, 0.0f, 2
                ),
                habit,
                visible,
                this.selectedIndex,
                this.onIndexSelected,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
