/*
 * Holds one habit action: optional id, habit id, type code and data string.
 */
package life.enerjoy.alarm.schedule.sync.db

data class RoomHabitAction(
    val actionID: Long?,
    val habitID: Long,
    val actionType: Int,
    val data: String,
)
