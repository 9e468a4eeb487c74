/*
 * Plain value holder for one timer record, compared by all eight fields.
 */
package life.enerjoy.alarm.module.clock.db

data class RoomTimerRecord(
    val day: Int,
    val startTime: Long,
    val recordStartTime: Int,
    val duration: Int,
    val target: Int,
    val type: String,
    val tag: String,
    val version: Int,
)
