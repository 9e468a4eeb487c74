package callbacks

import androidx.sqlite.SQLiteConnection
import app.db.insertion.EntityInsertionAdapter

/**
 * Inserts one pending drink sync action on the given connection of the action database: kind 3 a
 * process record action, kind 4 a process rule action. Returns the new row id. [dao] is the DAO
 * whose database the connection belongs to.
 */
class ActionDispatcher(val kind: Int, val dao: Any, val action: Any) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        3 -> EntityInsertionAdapter(6).insertAndReturnId(connection, action)
        4 -> EntityInsertionAdapter(7).insertAndReturnId(connection, action)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
