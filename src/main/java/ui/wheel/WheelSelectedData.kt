/*
 * A wheel's selected position paired with its displayed text.
 */
package ui.wheel

data class WheelSelectedData(
    val position: Int,
    val value: String,
)
