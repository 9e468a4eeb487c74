/*
 * Sets the version column of one row, found by id, in ReflectionRecord or RalvoRa, as a function
 * run on a SQLite connection; finally closes the statement even when step throws.
 */
package app.db.insertion

import androidx.sqlite.SQLiteConnection

class RecordVersionUpdate(
    val version: Int,
    val recordId: String,
    val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // Kind 0 targets ReflectionRecord; every other kind, not only 1, updates RalvoRa.
        val sql = when (kind) {
            0 -> "UPDATE ReflectionRecord SET version = ? WHERE id = ?"
            else -> "UPDATE RalvoRa SET version = ? WHERE id = ?"
        }
        val statement = connection.prepare(sql)
        try {
            // Placeholders are numbered from 1: the first is version and the second is the row id.
            statement.bindLong(1, version.toLong())
            statement.bindText(2, recordId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
