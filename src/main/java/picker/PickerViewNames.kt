package picker

import android.content.Context
import android.view.View

/** An item of a picker. */
class PickerItem

/** A picker view: its data, selection and listener. */
class PickerView(context: Context) : View(context) {
    private var style = 0
    private var data: List<*>? = null
    private var selected: List<*>? = null
    private var listener: callbacks.ListenerAdapter? = null

    fun setStyle(style: Int) {
        this.style = style
    }

    fun setData(data: List<*>?) {
        this.data = data
    }

    fun select(item: PickerItem) {
        listener?.onSelected(item)
    }

    fun setOnSelectedListener(listener: callbacks.ListenerAdapter) {
        this.listener = listener
    }

    fun setSelectedList(selected: List<*>?) {
        this.selected = selected
    }
}
