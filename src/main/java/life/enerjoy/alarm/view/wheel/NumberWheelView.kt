package life.enerjoy.alarm.view.wheel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.NumberPicker
import ui.wheel.WheelFormatter

/**
 * A scrolling wheel of the numbers min..max (the framework NumberPicker), with a formatter for the
 * shown text and an optional wrap-around.
 */
class NumberWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    private var wheelFormatter: WheelFormatter? = null

    /** The formatter of the shown numbers. */
    val formatter: WheelFormatter? get() = wheelFormatter

    fun setRange(min: Int, max: Int) {
        // The old range must be widened before the new bounds are set, or NumberPicker rejects them.
        minValue = 0
        maxValue = max.coerceAtLeast(min)
        minValue = min
    }

    /** Alignment of the numbers; the framework wheel always centres them. */
    fun setTextAlign(align: Int) {
        textAlignment = if (align == 0) View.TEXT_ALIGNMENT_CENTER else align
    }

    fun setFormatter(formatter: WheelFormatter?) {
        wheelFormatter = formatter
        val pickerFormatter: NumberPicker.Formatter? = if (formatter == null) null else NumberPicker.Formatter { formatter.format2(it) }
        setFormatter(pickerFormatter)
    }

    fun setCyclicEnabled(enabled: Boolean) {
        wrapSelectorWheel = enabled
    }

    /** Selects the [position]-th number of the range (0 = min). */
    fun setDefaultPosition(position: Int) {
        value = (minValue + position).coerceIn(minValue, maxValue)
    }

    /** The number at [position] of the range, or null past its end. */
    fun getItem(position: Int): Int? = (minValue + position).takeIf { it in minValue..maxValue }
}
