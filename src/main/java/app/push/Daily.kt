/*
 * Repeat rule holding a start date, end date and interval; its type name is "daily".
 */
package app.push

import java.time.LocalDate

data class Daily(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val interval: Int,
): PushRepeatRule() {
    override fun typeName(): String = "daily"
}
