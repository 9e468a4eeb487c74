/*
 * Zero-pads an Int to two digits (7 gives 07); non-Int gives 00.
 */
package ui.wheel

class TwoDigitFormatter : WheelFormatter {

    override fun format2(item: Any): String {
        val value = item as? Int ?: 0
        return String.format("%02d", value)
    }
}
