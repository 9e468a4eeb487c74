/*
 * One stored push schedule: a daily time window and interval, a date range, and a repeat rule,
 * plus flags for registration, pending removal and remote origin.
 */
package life.enerjoy.push.db

data class RoomPush(
    val id: Int,
    val relatedId: String,
    val dailyStartTime: Int,
    val dailyEndTime: Int,
    val dailyInterval: Int,
    val startDate: Int,
    val endDate: Int,
    val repeatUnit: String,
    val intervalValue: Int,
    val repeatValues: String,
    val type: String,
    val isRegistered: Boolean,
    val toBeRemove: Boolean,
    val isRemote: Boolean
)
