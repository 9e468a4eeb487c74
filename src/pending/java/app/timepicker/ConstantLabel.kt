/*
 * Wheel formatter that returns its fixed label for every value.
 */
package app.timepicker

import ui.wheel.WheelFormatter

/**
 * These are type codes for ConstantLabel, and format returns label for each of them.
 */
const val OnlyDot = 0
const val IsAM = 1
const val IsPM = 2
class ConstantLabel(
    val label: String,
    val type: Int
) : WheelFormatter {
    override fun format(it: Any): String = when (type) {
        OnlyDot -> label
        IsAM -> label
        IsPM -> label
        else -> label
    }

}
