package queries

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** A write on the notification database: kind 17 removes every scheduled notification. Returns the rows removed. */
class QueryLambda(val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        17 -> {
            connection.execSQL("DELETE FROM Notifications")
            connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
