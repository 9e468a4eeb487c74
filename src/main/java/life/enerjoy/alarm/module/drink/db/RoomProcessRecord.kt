/*
 * Holds one process record for a day; every field defaults to zero.
 */
package life.enerjoy.alarm.module.drink.db

data class RoomProcessRecord(

    val id: Long = 0,

    val day: Int = 0,

    val recordTime: Long = 0,

    val progress: Int = 0,
)
