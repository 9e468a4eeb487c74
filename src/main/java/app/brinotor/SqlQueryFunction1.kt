/*
 * Runs one prepared SQL statement on the connection passed to invoke and turns its result into a
 * list of rows or a changed-row count, with kind choosing the branch. Each branch prepares
 * sqlString, binds bindValues to positions 1 upward in list order, steps the statement and closes
 * it in a finally block, so the statement is closed even when a column lookup, cast or step
 * throws. Kinds 0, 3 and 5 and the fallback look up column indexes by name once before reading
 * rows; kinds 1, 2 and 4 run a write. TrackerDao.getEventsExcept uses kind 0.
 */
package app.brinotor

import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.brinotor.core.BrinoTorEvent
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.UsingChance
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import sqlite.bindLong

/**
 * Each item in bindValues is cast to the type its branch expects: String for kinds 0, 3 and 5,
 * Number for the rest. A mismatched item throws ClassCastException before any row is read.
 */
class SqlQueryFunction1(
    @JvmField val kind: Int,
    @JvmField val sqlString: String,
    @JvmField val bindValues: ArrayList<*>,
) : (Any?) -> Any? {

    /**
     * p1 is cast to SQLiteConnection in every branch without a check; TrackerDao passes this
     * function to Room's performBlocking, which calls it with a connection.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sqlString)
                try {
                    var index = 1
                    for (item in bindValues) {
                        statement.bindText(index, item as String)
                        index++
                    }
                    // Indexes are resolved once from the statement's result columns, and
                    // getColumnIndexOrThrow throws if the query returns no column of that name,
                    // for example a SELECT that leaves out formatVersion.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
                    val dateGmtIndex = getColumnIndexOrThrow(statement, "dateGmt")
                    val parametersIndex = getColumnIndexOrThrow(statement, "parametersJsonString")
                    val formatVersionIndex = getColumnIndexOrThrow(statement, "formatVersion")
                    val result = ArrayList<BrinoTorEvent>()
                    while (statement.step()) {
                        val id = statement.getText(idIndex)
                        val name = statement.getText(nameIndex)
                        val date = statement.getText(dateIndex)
                        val timestamp = statement.getLong(timestampIndex)
                        val dateGmt = statement.getText(dateGmtIndex)
                        // parametersJsonString is the only column in this branch that is checked
                        // for NULL and mapped to null; the other text columns go straight to
                        // getText.
                        val parameters = if (statement.isNull(parametersIndex)) null else statement.getText(parametersIndex)
                        val formatVersion = statement.getLong(formatVersionIndex).toInt()
                        result.add(BrinoTorEvent(id, name, date, timestamp, dateGmt, parameters, formatVersion))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            // Kinds 1, 2 and 4 share one write path. Each value is narrowed to Int before it is
            // widened back to Long, so 5L binds as 5, while a value above Int.MAX_VALUE wraps to a
            // negative number.
            1, 2, 4 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sqlString)
                try {
                    var index = 1
                    for (item in bindValues) {
                        statement.bindLong(index, (item as Number).toInt().toLong())
                        index++
                    }
                    statement.step()
                    // The count comes from the connection's changed-rows counter for the most
                    // recent statement, so it is read right after the single step and before
                    // anything else runs on this connection.
                    return androidx.room.util.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sqlString)
                try {
                    var index = 1
                    for (item in bindValues) {
                        statement.bindText(index, item as String)
                        index++
                    }
                    val issueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val chanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val renewTimeIndex = getColumnIndexOrThrow(statement, "renew_ok_time")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    val result = ArrayList<IssueRenewInfo>()
                    while (statement.step()) {
                        val issueId = statement.getText(issueIndex)
                        val chanceId = statement.getText(chanceIndex)
                        val renewTime = statement.getLong(renewTimeIndex)
                        // is_default is stored as an integer, and any non-zero value, such as 1 or
                        // 2, becomes true.
                        val isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        result.add(IssueRenewInfo(issueId, chanceId, renewTime, isDefault))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sqlString)
                try {
                    var index = 1
                    for (item in bindValues) {
                        statement.bindText(index, item as String)
                        index++
                    }
                    val issueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val chanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    val result = ArrayList<UsingChance>()
                    while (statement.step()) {
                        val issueId = statement.getText(issueIndex)
                        // Unlike kind 3, this branch allows a NULL id_chance, which becomes a null
                        // chanceId in UsingChance.
                        val chanceId = if (statement.isNull(chanceIndex)) null else statement.getText(chanceIndex)
                        val isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        result.add(UsingChance(issueId, chanceId, isDefault))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any kind not listed above, including negative ones, comes here. Values are bound
                // as full Longs without narrowing, and each row becomes a RoomSublist with a Long
                // id.
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sqlString)
                try {
                    var index = 1
                    for (item in bindValues) {
                        statement.bindLong(index, (item as Number).toLong())
                        index++
                    }
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val contentIndex = getColumnIndexOrThrow(statement, "content")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val result = ArrayList<RoomSublist>()
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        val content = statement.getText(contentIndex)
                        val updateTime = statement.getLong(updateTimeIndex)
                        // Passed by name, updateTime before content.
                        result.add(RoomSublist(id = id, updateTime = updateTime, content = content))
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
