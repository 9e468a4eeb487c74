/*
 * Repeat rule with day numbers, a date range and an interval, typed "weekly".
 */
package app.push

import java.time.LocalDate

data class Weekly(
    val days: List<Int>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val interval: Int
): PushRepeatRule() {
    override fun typeName(): String = "weekly"
}
