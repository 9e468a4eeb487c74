package app.habit3

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import life.enerjoy.alarm.schedule.db.RoomHabitRecord

/**
 * Runs one record write on a connection. Type 0 and type 1 insert through different adapters, and
 * any other value updates an existing row.
 */
class RecordWriteAction(
    private val owner: TaskDaoImpl,
    private val record: RoomHabitRecord,
    private val type: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (type) {
            0 -> owner.statementB.insertAndReturnId(connection, record)
            1 -> owner.recordInsertAdapter.insertAndReturnId(connection, record)
            // The adapter's UPDATE statement; the result is the changed row count.
            else -> owner.sublistAdapter.handle(connection, record)
        }
    }
}
