/*
 * Text, vertical offset and guideline percent for the wheel label.
 */
package ui.wheel

data class LabelData(
    val text: String = ":",
    val offsetY: Float,
    val guidelinePercent: Float
)
