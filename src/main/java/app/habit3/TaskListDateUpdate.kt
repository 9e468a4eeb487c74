/*
 * Sets endDate, startDate and repeatConfig on the TaskList rows for one habitID and returns the
 * changed-row count. Bind indexes follow the placeholder order, which differs from the constructor
 * order.
 */
package app.habit3

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class TaskListDateUpdate(
    private val repeatConfig: String,
    private val endDate: Int,
    private val startDate: Int,
    private val habitId: Long,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        val sql =
            "UPDATE TaskList SET endDate = ?, startDate = ?, repeatConfig = ? WHERE habitID = ?"
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, endDate.toLong())
            statement.bindLong(2, startDate.toLong())
            statement.bindText(3, repeatConfig)
            statement.bindLong(4, habitId)
            statement.step()
            // The count is read before finally closes the statement. The close runs even if
            // binding or stepping throws.
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
