package app.dbblocks

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * A block run on a database connection. Kind 15: marks every push unregistered, so the next push
 * sync sends them all again (after the push token was refreshed).
 */
class DaoBlock(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (kind == 15) connection.execSQL("UPDATE push SET isRegistered = 0")
        return Unit
    }
}
