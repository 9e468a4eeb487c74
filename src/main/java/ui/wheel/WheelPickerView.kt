/*
 * Shows three number wheels and a label. setData configures each wheel from its WheelEntity, and
 * setSelectedList sets start positions and fills selectedList. A turned wheel replaces its own
 * entry and passes the same list instance to the listener. A wheel's change is recorded only once
 * selectedList holds an entry at its index.
 */
package ui.wheel

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import life.enerjoy.alarm.R
import life.enerjoy.alarm.view.wheel.NumberWheelView

class WheelPickerView(context: Context) : ConstraintLayout(context) {

    var onSelectedListener: OnWheelSelectedListener? = null

    private var wheelViews = listOf<NumberWheelView>()
    private val dataList = ArrayList<WheelEntity>()
    val selectedList = ArrayList<WheelSelectedData>()

    init {
        // The layout must be inflated before initViews, because findViewById looks up the wheels
        // in it.
        inflate(context, R.layout.view_wheel_picker, this)
        initViews(context)
    }

    fun initViews(context: Context) {
        // This order fixes index 0 as hour, 1 as minute and 2 as second for both dataList and
        // selectedList.
        wheelViews = listOf(
            findViewById(R.id.loop_hour),
            findViewById(R.id.loop_minute),
            findViewById(R.id.loop_second)
        )
        // A turned wheel updates its entry and tells the listener (posted, as TaskRunner kind 28 does).
        wheelViews.forEachIndexed { index, wheel ->
            wheel.setOnValueChangedListener { _, _, value ->
                if (index < selectedList.size) selectedList[index] = WheelSelectedData(value - wheel.minValue, wheel.formatter?.format2(value) ?: value.toString())
                // The stored position is value minus minValue, so minValue 1 and value 5 give
                // position 4.
                post { onSelectedListener?.onSelected(selectedList) }
            }
        }
    }

    fun updateLabel(labelData: LabelData) {
        val labelView: TextView = findViewById(R.id.wheel_picker_label)
        val guideline: Guideline = findViewById(R.id.guideline)
        guideline.setGuidelinePercent(labelData.guidelinePercent)
        labelView.text = labelData.text
        labelView.translationY = labelData.offsetY

        // Colour and size are copied from the first wheel; with no wheels the label keeps its own
        // style.
        val wheelView = wheelViews.firstOrNull() ?: return
        labelView.setTextColor(wheelView.textColor)
        // The wheel size is in pixels and the setter takes scaled units, so 48 px at density 3
        // gives 16.
        labelView.textSize = wheelView.textSize / context.resources.displayMetrics.density
    }

    fun setData(dataList: List<WheelEntity>) {
        // Data-class equality compares entries by content, so an identical configuration is
        // skipped.
        if (dataList == this.dataList) return
        this.dataList.clear()
        this.dataList.addAll(dataList)

        if (wheelViews.isEmpty()) {
            initViews(context)
        }

        // At most three entries are allowed; a fourth index throws IndexOutOfBoundsException.
        dataList.forEachIndexed { index, entity ->

            val wheelView = wheelViews[index]

            val visible = entity.visible
            val max = entity.max
            val min = entity.min
            val weight = entity.weight

            wheelView.setVisibility(visible)
            wheelView.setRange(min, max)
            wheelView.setTextAlign(entity.contentAlign)
            wheelView.setFormatter(entity.formatter)
            wheelView.setCyclicEnabled(entity.isCyclic)
            // A range such as 0..0 disables the wheel.
            wheelView.isEnabled = min != max
            // Params that are not LinearLayout params are replaced by null
            val layoutParams = wheelView.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.weight = weight
            wheelView.layoutParams = layoutParams
        }

        // Visibility and weight changes take effect on the next layout pass.
        requestLayout()
    }

    fun setSelectedList(list: List<Int>) {
        if (list == this.selectedList) return
        this.selectedList.clear()
        list.forEachIndexed { index, value ->
            val wheelView = wheelViews[index]
            wheelView.setDefaultPosition(value)
            // The text comes from the item at that position; with no item it is an empty string.
            val item = wheelView.getItem(value)
            val selectedValue = item?.let {
                wheelView.formatter?.format2(it) ?: item.toString()
            } ?: ""
            selectedList.add(WheelSelectedData(value, selectedValue))
        }
    }
}
