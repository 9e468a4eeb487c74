/*
 * Holds one subtask's text content under its id, with an update timestamp.
 */
package life.enerjoy.alarm.schedule.db

data class RoomSublist(
    val id: Long,
    val content: String,
    val updateTime: Long,
)
