/*
 * Serializable row holding a habit type's name, description, name key and color group.
 */
package life.enerjoy.alarm.routine.db

data class RoomHabitType(
    var habitTypeID: String,
    var name: String,
    var description: String,
    var nameKey: String,
    var colorGroup: String
): java.io.Serializable
