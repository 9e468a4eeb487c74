/*
 * Repeat rule with day numbers, a date range and an interval, typed "monthly".
 */
package app.push

import java.time.LocalDate

/**
 * days is a mutable ArrayList, so changing it after construction changes equals and hashCode.
 */
data class Monthly(
    val days: ArrayList<Int>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val interval: Int,
    ): PushRepeatRule() {
    override fun typeName(): String = "monthly"
}
