/*
 * Writes one text column of the TaskList rows for a habitID and returns the changed-row count. The
 * type selects the column: 0 tags, 1 subTaskIDs, 2 name, 3 icon, any other value color.
 */
package app.habit3

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class TaskListFieldUpdate(
    private val value: String,
    private val habitId: Long,
    private val type: Int,
) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any {
        // Only fixed literals reach the SQL text, and the value is bound as a parameter. For
        // example, type 7 updates color.
        val sql = "UPDATE TaskList SET ${if (type == 0) "tags" else if (type == 1) "subTaskIDs" else if (type == 2) "name" else if (type == 3) "icon" else "color"} = ? WHERE habitID = ?"
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, value)
            statement.bindLong(2, habitId)
            statement.step()
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
