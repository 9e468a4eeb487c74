/*
 * Runs one write of a habit record on a given SQLite connection, chosen by type. Types 0 and 1
 * insert through one of two adapters held by the owner and return the new row id. Any other type
 * updates the TaskRecord row keyed by the record's habitID and day and returns the changed-row
 * count, so the result is either a Long or an Int.
 */
package app.habit3

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import life.enerjoy.alarm.schedule.db.RoomHabitRecord

class RecordWriteAction(
    private val owner: TaskDaoImpl,
    private val record: RoomHabitRecord,
    private val type: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        return when (type) {
            0 -> owner.insertionAdapter27.insertAndReturnId(connection, record)
            1 -> owner.recordInsertAdapter.insertAndReturnId(connection, record)
            else -> {
                // UPDATE OR ABORT stops the statement on a constraint conflict. The adapter must
                // bind all 18 placeholders in order: 16 SET values, then habitID and day for the
                // WHERE clause.
                val sql =
                    "UPDATE OR ABORT `TaskRecord` SET `habitID` = ?,`habitTypeID` = ?,`day` = ?,`status` = ?,`sublistFinishedIDs` = ?,`sublistIDs` = ?,`startTime` = ?,`duration` = ?,`target` = ?,`progress` = ?,`updateTime` = ?,`version` = ?,`goalUnit` = ?,`goalTarget` = ?,`goalProcess` = ?,`goalType` =" +
                            " ? WHERE `habitID` = ? AND `day` = ?"
                val statement = connection.prepare(sql)
                // use closes the statement even if binding or stepping throws.
                statement.use {
                    owner.sublistAdapter.bind(statement, record)
                    statement.step()
                }
                // Reads the connection's count of rows changed by the last statement, so it must
                // follow step on this same connection.
                getTotalChangedRows(connection)
            }
        }
    }
}
