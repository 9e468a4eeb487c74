/*
 * Holds a day's target value; each field defaults to zero.
 */
package life.enerjoy.alarm.module.drink.db

data class RoomProcessTargetRecord(

    val id: Long = 0,

    val day: Int = 0,

    val target: Int = 0,
)
