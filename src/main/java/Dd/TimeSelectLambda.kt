@file:Suppress("ClassName")

package Dd

import app.util3.DateUtils
import java.time.LocalTime

/**
 * TimePicker's wheel callback (kind 3): the wheel reports the shown texts of its columns. In the
 * 24-hour layout they are hour, separator, minute; in the AM/PM layout hour, minute and the AM/PM
 * label, PM when it equals [pmLabel]. [onSelect] gets the picked LocalTime.
 */
class TimeWheelCallback(
    private val is24Hour: Boolean,
    private val onSelect: Function1<Any?, Unit>,
    private val pmLabel: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val values = (p1 as List<*>).map { it?.toString()?.trim() ?: "" }
        if (values.size < 3) return
        val time = if (is24Hour) {
            val hour = values[0].toIntOrNull() ?: return
            val minute = values[2].toIntOrNull() ?: return
            LocalTime.of(hour, minute)
        } else {
            val hour = values[0].toIntOrNull() ?: return
            val minute = values[1].toIntOrNull() ?: return
            DateUtils.hourMinuteToTime(hour, minute, values[2] == pmLabel)
        }
        onSelect(time)
    }
}
