@file:Suppress("ClassName", "UNCHECKED_CAST")

package app.routine.detail

import androidx.compose.runtime.MutableState
import ui.wheel.WheelEntity
import ui.wheel.WheelPickerView

/**
 * WheelPicker's view update (kind 23, the wheel branch of the merged lambda DispatchingLambda in
 * pending): new columns are set only while the flag in [newColumnsState] is raised, which is then
 * cleared; the selection is set on every update.
 */
class WheelViewUpdate(
    private val columns: List<*>,
    private val selection: List<Int>,
    private val newColumnsState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val view = p1 as WheelPickerView
        if (newColumnsState.value as Boolean) {
            view.setData(columns as List<WheelEntity>)
            newColumnsState.value = false
        }
        view.setSelectedList(selection)
        return Unit
    }
}
