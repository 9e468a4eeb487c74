package life.enerjoy.alarm.module.drink.db

/**
 * Same fields as RoomProcessRuleAction plus day; only id may be null.
 */
data class RoomProcessRecordAction(

    val id: Long?,

    val processId: Long,

    val actionType: Int,

    val data: String,

    val day: Int,
)
