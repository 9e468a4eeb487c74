package picker

import android.widget.NumberPicker
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose.compose
import life.enerjoy.alarm.R
import life.enerjoy.alarm.view.wheel.NumberWheelView
import ui.wheel.LabelData
import ui.wheel.WheelEntity
import ui.wheel.WheelPickerView

/**
 * Up to three number wheels ([WheelPickerView]) in their compiled call form: [entities] set the
 * wheels, [selected] their positions, [label] the separator; picking a number on the middle wheel
 * hands the number to [onSelected]. [textStyleRes] and [wrap] come from the compiled call; the
 * wheels keep their own look. Bit 32 of [defaults] leaves the label out.
 */
fun wheel(
    modifier: Modifier,
    entities: List<WheelEntity>,
    selected: List<Int>,
    textStyleRes: Int,
    wrap: Boolean,
    label: LabelData?,
    onSelected: (Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composer.compose {
    AndroidView(
        factory = { context ->
            WheelPickerView(context).apply {
                findViewById<NumberWheelView>(R.id.loop_minute)
                    .setOnValueChangedListener(NumberPicker.OnValueChangeListener { _, _, value -> onSelected(value) })
            }
        },
        modifier = modifier,
        update = { view ->
            view.setData(entities)
            view.setSelectedList(selected)
            if (defaults and 32 == 0 && label != null) view.updateLabel(label)
        },
    )
}
