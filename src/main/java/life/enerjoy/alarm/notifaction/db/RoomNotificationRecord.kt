/*
 * Serializable row describing one scheduled notification. Its type string is parsed into the
 * NotificationType enum on first access to notificationType.
 */
package life.enerjoy.alarm.notifaction.db

import java.io.Serializable

data class RoomNotificationRecord(
    val recordId: Int?,
    val relatedId: String,
    val reminderTime:Long,
    val repeatUnit: String,
    val intervalValue:Int,
    val repeatValues: String,
    val isRemote: Int,
    val isRegistered: Int,
    val receiverCode:Int,
    val title: String,
    val body: String,
    val type: String,
    val startDate: Long,
    val endDate: Long,
    val toBeRemove:Int
) : Serializable {
    /**
     * valueOf needs an exact constant name and throws IllegalArgumentException on any other
     * string; because the property is lazy, that failure appears on first read, not at
     * construction.
     */
    val notificationType:NotificationType by lazy {
        NotificationType.valueOf(type)
    }
}
