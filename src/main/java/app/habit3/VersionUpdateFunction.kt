package app.habit3

import androidx.sqlite.SQLiteConnection

/**
 * Sets the version of one synced row after an upload. Kind 0 updates the Action row of an action
 * type and related id, any other kind the TaskTag row of a type and value. Writes return Unit.
 */
class VersionUpdateFunction(
    private val key: String,
    private val version: Int,
    private val kind: Int,
    private val value: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val sql = when (kind) {
            0 -> "UPDATE Action SET version = ? WHERE action_type = ? AND related_id = ?"
            else -> "UPDATE TaskTag SET version = ? WHERE type = ? AND value = ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindLong(1, version.toLong())
            statement.bindText(2, key)
            statement.bindText(3, value)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
