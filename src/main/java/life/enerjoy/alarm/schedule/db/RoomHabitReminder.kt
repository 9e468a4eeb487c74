/*
 * Holds one reminder time for a habit, linked by habitID.
 */
package life.enerjoy.alarm.schedule.db

data class RoomHabitReminder(
    val habitID: Long,
    val name: String,
    val time: Int,
    val updateTime: Long,
    val isAdsorption: Int,
){
    /**
     * Takes time first and defaults name to "habit" and isAdsorption to 0.
     */
    constructor(time: Int, habitID: Long, updateTime: Long):this(
        habitID = habitID,
        name = "habit",
        time = time,
        updateTime = updateTime,
        isAdsorption = 0
    )
}
