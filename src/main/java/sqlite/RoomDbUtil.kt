package sqlite

import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows as roomTotalChangedRows
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Room's DBUtil helpers under the names the compiled DAO code calls them by (several helper
 * objects of the compiled code import this one under their own name): the column index of a
 * result column by name, and the number of rows the last statement changed.
 */
@Suppress("FunctionName")
object RoomDbUtil {
    @JvmStatic
    fun getColumnIndexOrThrow(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun C(statement: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(statement, name)

    @JvmStatic
    fun getTotalChangedRows(connection: SQLiteConnection): Int = roomTotalChangedRows(connection)

    @JvmStatic
    fun getChangedRowCount(connection: SQLiteConnection): Int = roomTotalChangedRows(connection)

    @JvmStatic
    fun getChangedRows(connection: SQLiteConnection): Int = roomTotalChangedRows(connection)

    @JvmStatic
    fun K(connection: SQLiteConnection): Int = roomTotalChangedRows(connection)

    /** Appends [count] comma-separated `?` placeholders to [builder] (Room's appendPlaceholders). */
    @JvmStatic
    fun g(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
}
