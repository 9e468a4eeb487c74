/*
 * Plain data holder for an action row; actionID defaults to null and deleteAll to 0.
 */
package life.enerjoy.alarm.schedule.db

data class RoomAction(
    val actionID: Long? = null,
    val actionType: String,
    val relatedID: String,
    val operationType: Int,
    val actionData: String,
    val version: Int,
    val deleteAll: Int = 0,
)
