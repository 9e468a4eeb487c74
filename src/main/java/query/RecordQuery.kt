package query

import androidx.sqlite.SQLiteConnection
import life.enerjoy.alarm.notifaction.db.RoomNotificationRecord

/**
 * Room query blocks of the notification database, run on a connection. Kind 16 reads every
 * record of the Notifications table.
 */
class RecordQuery(private val kind: Int) : (SQLiteConnection) -> List<RoomNotificationRecord> {
    override fun invoke(connection: SQLiteConnection): List<RoomNotificationRecord> {
        val statement = connection.prepare("SELECT * FROM Notifications")
        try {
            val records = ArrayList<RoomNotificationRecord>()
            val names = statement.getColumnNames()
            fun column(name: String) = names.indexOf(name)
            val recordId = column("recordId")
            val relatedId = column("relatedId")
            val reminderTime = column("reminderTime")
            val repeatUnit = column("repeatUnit")
            val intervalValue = column("intervalValue")
            val repeatValues = column("repeatValues")
            val isRemote = column("isRemote")
            val isRegistered = column("isRegistered")
            val receiverCode = column("receiverCode")
            val title = column("title")
            val body = column("body")
            val type = column("type")
            val startDate = column("startDate")
            val endDate = column("endDate")
            val toBeRemove = column("toBeRemove")
            while (statement.step()) {
                records.add(
                    RoomNotificationRecord(
                        if (statement.isNull(recordId)) null else statement.getLong(recordId).toInt(),
                        statement.getText(relatedId),
                        statement.getLong(reminderTime),
                        statement.getText(repeatUnit),
                        statement.getLong(intervalValue).toInt(),
                        statement.getText(repeatValues),
                        statement.getLong(isRemote).toInt(),
                        statement.getLong(isRegistered).toInt(),
                        statement.getLong(receiverCode).toInt(),
                        statement.getText(title),
                        statement.getText(body),
                        statement.getText(type),
                        statement.getLong(startDate),
                        statement.getLong(endDate),
                        statement.getLong(toBeRemove).toInt(),
                    )
                )
            }
            return records
        } finally {
            statement.close()
        }
    }
}
