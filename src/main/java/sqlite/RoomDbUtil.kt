package sqlite

import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Room's DBUtil helpers under the names the compiled DAO code calls them by (several helper
 * objects of the compiled code import this one under their own name): the column index of a
 * result column by name.
 */
@Suppress("FunctionName")
object RoomDbUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)
}
