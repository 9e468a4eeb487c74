/*
 * Immutable reflection entry keyed by id, with content, date, time-of-day and version fields.
 */
package life.enerjoy.alarm.main.library.reflection.db

data class ReflectionRecord(
    val id: String,
    val contentId: String,
    val content: String,
    val date: Int,
    val timeInDay: Long,
    val version: Int
)
