/*
 * Fills a lazy list scope with two items in order: the habit row as a HabitListItem, then a tip
 * block built from the tip state and its dismiss callback. Each item is wrapped in a
 * RestartableLambda with its own fixed key and added with a null item key.
 */
package app.habits.ui

import anim.core.Animatable
import app.core2.MutableState
import app.core2.MutableValueState
import app.ui.callbacks.ComposeBlock
import async.TaskScope
import composable.RestartableLambda
import habit.model.HabitItemData
import lazylist.ListScope

class HabitListContent(
    val items: HabitItemData,
    val colorArgbCode: Float,
    val indicatorColor: Boolean,
    val onDragStateChange: TaskScope,
    val alphaRatio: Animatable,
    val indicatorDotCount: Function0<Unit>,
    val selectedIndex: Boolean,
    val onIndexSelected: Function1<Any?, Unit>,
    val updateSelectedIndex: MutableState,
    val tipVisible: MutableValueState,
    val onTipDismissed: Function1<Any?, Unit>,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        val lazyRowScope = p0 as ListScope
        val habit = this.items
        val onDragStateChange = this.onDragStateChange
        val alphaRatio = this.alphaRatio
        // Arguments are matched by position: the Float colorArgbCode lands in HabitListItem's
        // indicatorColor, and the Boolean indicatorColor lands in its indicatorVisible.
        val listItem =
            HabitListItem(
                habit,
                this.colorArgbCode,
                this.indicatorColor,
                onDragStateChange,
                alphaRatio,
                indicatorDotCount,
                selectedIndex,
                onIndexSelected,
                updateSelectedIndex
            )
        ListScope.addItem(lazyRowScope, null, RestartableLambda(-698649085, true, listItem), 3)
        val tipBlock =
            ComposeBlock(
                tipVisible,
                alphaRatio,
                habit,
                onTipDismissed,
                onDragStateChange
            )
        // Added second, so the tip comes after the habit row.
        ListScope.addItem(lazyRowScope, null, RestartableLambda(-1810365012, true, tipBlock), 3)
        return Unit
    }
}
