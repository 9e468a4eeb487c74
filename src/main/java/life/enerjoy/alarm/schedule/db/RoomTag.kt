/*
 * Holds a tag as a type and value pair with a version number.
 */
package life.enerjoy.alarm.schedule.db

data class RoomTag(
    val type: String,
    val value: String,
    val version: Int,
)
