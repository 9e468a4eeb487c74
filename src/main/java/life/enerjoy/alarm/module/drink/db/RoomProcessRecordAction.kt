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
) {
    /** An action given in the order the track and sync code builds it: type, process, day, id, data. */
    constructor(actionType: Int, processId: Long, day: Long, id: Long?, data: String) :
        this(id, processId, actionType, data, day.toInt())
}
