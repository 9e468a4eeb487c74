package app.habit3

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord

/**
 * Process-table reads that take no argument, picked by kind. Kind 11 gives the most recently
 * recorded ProcessRecord row or null; any other kind (ProcessDaoImpl uses 12) counts the
 * ProcessRule rows.
 */
class DbActionFunction(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SQLiteConnection
        return when (kind) {
            11 -> {
                val statement = connection.prepare("SELECT * FROM ProcessRecord ORDER BY record_time DESC LIMIT 1")
                try {
                    val idIndex = getColumnIndexOrThrow(statement, "process_id")
                    val dayIndex = getColumnIndexOrThrow(statement, "day")
                    val recordTimeIndex = getColumnIndexOrThrow(statement, "record_time")
                    val progressIndex = getColumnIndexOrThrow(statement, "progress")
                    if (statement.step()) {
                        RoomProcessRecord(
                            id = statement.getLong(idIndex),
                            day = statement.getLong(dayIndex).toInt(),
                            recordTime = statement.getLong(recordTimeIndex),
                            progress = statement.getLong(progressIndex).toInt(),
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement = connection.prepare("SELECT COUNT(*) FROM ProcessRule")
                try {
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
    }
}
