/*
 * Holds one action on a process rule; its id may be null.
 */
package life.enerjoy.alarm.module.drink.db

data class RoomProcessRuleAction(

    val id: Long?,

    val processId: Long,

    val actionType: Int,

    val data: String,
)
