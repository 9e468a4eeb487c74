/*
 * Ties a day number to its CircleText content and to whether it can be clicked.
 */
package app.handlers

data class DayConfig(
    val day: Int,
    val content: CircleText,
    val clickable: Boolean
)
