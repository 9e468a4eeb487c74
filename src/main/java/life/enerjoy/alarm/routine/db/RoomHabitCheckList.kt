/*
 * Serializable row for one checklist item, linked to its habit by habitID.
 */
package life.enerjoy.alarm.routine.db

data class RoomHabitCheckList(
    val id: Int?,
    val habitID: String,
    val content: String,
    val isDeleted: Int,
): java.io.Serializable
