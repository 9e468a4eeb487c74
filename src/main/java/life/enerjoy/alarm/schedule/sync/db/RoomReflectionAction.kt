/*
 * Holds one reflection action keyed by a record id, shaped like RoomMoodAction. Its hash covers
 * the same four properties that generated equality compares, starting from 0 when actionID is
 * null.
 */
package life.enerjoy.alarm.schedule.sync.db

data class RoomReflectionAction(
    val actionType: Int,

    val actionID: Long?,

    val recordId: String,

    val data: String,
) {
    // Hashed and printed in field order, not constructor order
    override fun hashCode(): Int {
        var result = actionID?.hashCode() ?: 0
        result = result * 31 + recordId.hashCode()
        result = result * 31 + actionType
        return result * 31 + data.hashCode()
    }

    override fun toString(): String =
        "RoomReflectionAction(actionID=$actionID, recordId=$recordId, actionType=$actionType, data=$data)"
}
