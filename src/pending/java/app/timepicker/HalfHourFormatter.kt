/*
 * Formats an Int wheel value as its half, so 5 shows "2.5" and 4 shows "2".
 */
package app.timepicker

import ui.wheel.WheelFormatter

const val HalfHour = 0
class HalfHourFormatter(val type: Int) : WheelFormatter {
    override fun format(it: Any): String {
        val newP = when (type) {
            // A non-Int value or an unknown type code gives an empty string.
            HalfHour -> (it as? Int)?.div(2f)?.toString()?.replace(".0", "")
            else -> ""
        }
        return newP ?: ""
    }
}
