/*
 * Holds one record action for a habit on a day index. Hash example: actionID null, habitID 1, day
 * 2, actionType 3 gives 0, 1, 33, 1026, then 1026 * 31 plus the hash of data.
 */
package life.enerjoy.alarm.schedule.sync.db

data class RoomRecordAction(
    val day: Int,
    val actionType: Int,
    val habitID: Long,
    val actionID: Long?,
    val data: String,
) {
    // Hashed and printed in field order, not constructor order
    override fun hashCode(): Int {
        var result = actionID?.hashCode() ?: 0
        result = result * 31 + habitID.hashCode()
        result = result * 31 + day
        result = result * 31 + actionType
        return result * 31 + data.hashCode()
    }

    override fun toString(): String =
        "RoomRecordAction(actionID=$actionID, habitID=$habitID, day=$day, actionType=$actionType, data=$data)"
}
