/*
 * Plain value holder for a timer tag and the time it was added.
 */
package life.enerjoy.alarm.module.clock.db

data class RoomTimerTag(
    val tag: String,
    val addTime: Long,
    val version: Int,
)
