@file:Suppress("ClassName")

package sd

import ui.wheel.WheelFormatter

/** The AM/PM column's labels (kind 2): 0 shows [am], any other value [pm]. */
class AmPmFormatter(private val kind: Int, private val am: String, private val pm: String) : WheelFormatter {
    override fun format2(value: Any): String = if (value == 0) am else pm
}
