@file:Suppress("ClassName")

package O

import android.content.Context
import android.view.ContextThemeWrapper
import app.ui3.ListCallback
import ui.wheel.WheelEntity
import ui.wheel.WheelPickerView

/**
 * WheelPicker's view factory: a WheelPickerView themed with [styleRes], showing [columns] at
 * [selection]; picked values (the shown texts, one per column) go to [onSelect].
 */
class WheelViewFactory(
    private val styleRes: Int,
    private val columns: List<*>,
    private val extra: List<*>,
    private val selection: List<Int>,
    private val onSelect: Function1<Any?, Unit>,
) : (Context) -> WheelPickerView {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Context): WheelPickerView =
        WheelPickerView(if (styleRes != 0) ContextThemeWrapper(context, styleRes) else context).apply {
            setData(columns as List<WheelEntity>)
            setSelectedList(selection)
            onSelectedListener = ListCallback(4, onSelect)
        }
}
