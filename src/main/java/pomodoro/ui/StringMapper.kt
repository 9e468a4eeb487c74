/*
 * Adapts any item-to-string function to WheelFormatter by passing format2's item to it.
 */
package pomodoro.ui

import ui.wheel.WheelFormatter

class StringMapper(
    private val mapper: (Any?) -> String,
) : WheelFormatter {
    override fun format2(item: Any): String = mapper(item)
}
