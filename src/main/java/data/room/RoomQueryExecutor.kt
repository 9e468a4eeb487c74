/*
 * Runs one of several two-parameter SQL statements on a connection passed in at call time, chosen
 * by the integer tag fixed at construction. Each branch binds param1 and param2 as text to the
 * first and second placeholders, steps the statement, maps at most the first row into a result,
 * and closes the statement in a finally block. That close runs even when binding, column lookup or
 * reading throws. Tags 0 to 4 and the fallback branch read rows and return null when nothing
 * matches, while tag 5 deletes rows and returns how many changed. Because the class is a function
 * type, an instance can be passed wherever a (Any?) -> Any? block is expected.
 */
package data.room

import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomTag
import life.enerjoy.push.db.RoomPush
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Executor for Room Queries.
 */
class RoomQueryExecutor(val tag: Int, val param1: String, val param2: String) : (Any?) -> Any? {
    /**
     * The argument must be a SQLiteConnection, or the cast in each branch throws
     * ClassCastException. The result type depends on tag, for example Int? for tag 0, RoomPush?
     * for tag 1 and an Int count for tag 5.
     */
    override fun invoke(it: Any?): Any? {
        when (this.tag) {
            0 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                val sqlStatement = dbConnection.prepare("SELECT id FROM push WHERE relatedId = ? AND type = ?")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    // Returns the id of the first matching row as Int, or null when no row matches
                    // or its id is NULL. When step finds no row, the && stops before isNull is
                    // called.
                    return if (sqlStatement.step() && !sqlStatement.isNull(0)) sqlStatement.getLong(0).toInt() else null
                } finally {
                    sqlStatement.close()
                }
            }
            1 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                val sqlStatement = dbConnection.prepare("SELECT * FROM push WHERE relatedId = ? AND type = ?")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    // All column indexes are looked up before stepping, so a result set missing
                    // any named column throws even when no row would match.
                    val idIndex = getColumnIndexOrThrow(sqlStatement, "id")
                    val relatedIdIndex = getColumnIndexOrThrow(sqlStatement, "relatedId")
                    val startTimeIndex = getColumnIndexOrThrow(sqlStatement, "dailyStartTime")
                    val endTimeIndex = getColumnIndexOrThrow(sqlStatement, "dailyEndTime")
                    val intervalIndex = getColumnIndexOrThrow(sqlStatement, "dailyInterval")
                    val startDateIndex = getColumnIndexOrThrow(sqlStatement, "startDate")
                    val endDateIndex = getColumnIndexOrThrow(sqlStatement, "endDate")
                    val repeatUnitIndex = getColumnIndexOrThrow(sqlStatement, "repeatUnit")
                    // The ninth constructor argument is read from the intervalValue column.
                    val repeatValueIndex = getColumnIndexOrThrow(sqlStatement, "intervalValue")
                    val repeatValuesIndex = getColumnIndexOrThrow(sqlStatement, "repeatValues")
                    val typeIndex = getColumnIndexOrThrow(sqlStatement, "type")
                    val isRegisteredIndex = getColumnIndexOrThrow(sqlStatement, "isRegistered")
                    val toBeRemoveIndex = getColumnIndexOrThrow(sqlStatement, "toBeRemove")
                    val isRemoteIndex = getColumnIndexOrThrow(sqlStatement, "isRemote")
                    // Only the first row is read. Further matches are ignored, and zero matches
                    // give null.
                    if (!sqlStatement.step()) {
                        return null
                    }
                    // Arguments are positional and must follow the RoomPush constructor order. The
                    // last three are stored integers turned into Booleans, so 0 gives false and
                    // any other value, such as 1 or 2, gives true.
                    return RoomPush(
                        sqlStatement.getLong(idIndex).toInt(),
                        sqlStatement.getText(relatedIdIndex),
                        sqlStatement.getLong(startTimeIndex).toInt(),
                        sqlStatement.getLong(endTimeIndex).toInt(),
                        sqlStatement.getLong(intervalIndex).toInt(),
                        sqlStatement.getLong(startDateIndex).toInt(),
                        sqlStatement.getLong(endDateIndex).toInt(),
                        sqlStatement.getText(repeatUnitIndex),
                        sqlStatement.getLong(repeatValueIndex).toInt(),
                        sqlStatement.getText(repeatValuesIndex),
                        sqlStatement.getText(typeIndex),
                        sqlStatement.getLong(isRegisteredIndex).toInt() != 0,
                        sqlStatement.getLong(toBeRemoveIndex).toInt() != 0,
                        sqlStatement.getLong(isRemoteIndex).toInt() != 0
                    )
                } finally {
                    sqlStatement.close()
                }
            }
            2 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                // Looks up a CurrencyRecord by asset_id and asset_type, mapping the first match or
                // returning null.
                val sqlStatement = dbConnection.prepare("SELECT * FROM CurrencyRecord WHERE asset_id = ? AND asset_type = ?")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    val idIndex = getColumnIndexOrThrow(sqlStatement, "asset_id")
                    val typeIndex = getColumnIndexOrThrow(sqlStatement, "asset_type")
                    val nameIndex = getColumnIndexOrThrow(sqlStatement, "activity_name")
                    val valueIndex = getColumnIndexOrThrow(sqlStatement, "value")
                    val versionIndex = getColumnIndexOrThrow(sqlStatement, "version")
                    if (!sqlStatement.step()) {
                        return null
                    }
                    // The three text columns are read first but passed last, because the
                    // constructor call takes value and version as its first two arguments.
                    val assetId = sqlStatement.getText(idIndex)
                    val assetType = sqlStatement.getText(typeIndex)
                    val activityName = sqlStatement.getText(nameIndex)
                    return (CurrencyRecord(
                        sqlStatement.getLong(valueIndex).toInt(),
                        sqlStatement.getLong(versionIndex).toInt(),
                        assetId,
                        assetType,
                        activityName
                    ))
                } finally {
                    sqlStatement.close()
                }
            }
            3 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                // Descending order on action_id with LIMIT 1 picks the matching row with the
                // highest id, so ids 3, 7 and 9 yield 9.
                val sqlStatement = dbConnection.prepare("SELECT * FROM Action WHERE related_id = ? AND action_type = ? ORDER BY action_id DESC LIMIT 1")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    val idIndex = getColumnIndexOrThrow(sqlStatement, "action_id")
                    val typeIndex = getColumnIndexOrThrow(sqlStatement, "action_type")
                    val relatedIndex = getColumnIndexOrThrow(sqlStatement, "related_id")
                    val opIndex = getColumnIndexOrThrow(sqlStatement, "operation_type")
                    val dataIndex = getColumnIndexOrThrow(sqlStatement, "action_data")
                    val versionIndex = getColumnIndexOrThrow(sqlStatement, "version")
                    val deleteAllIndex = getColumnIndexOrThrow(sqlStatement, "delete_all")
                    if (!sqlStatement.step()) {
                        return null
                    }
                    // In this branch action_id is the only column checked for NULL. A NULL id
                    // becomes a null first argument, while the other columns are read as they are.
                    val actionId = if (sqlStatement.isNull(idIndex)) null else sqlStatement.getLong(idIndex)
                    return (RoomAction(
                        actionId,
                        sqlStatement.getText(typeIndex),
                        sqlStatement.getText(relatedIndex),
                        sqlStatement.getLong(opIndex).toInt(),
                        sqlStatement.getText(dataIndex),
                        sqlStatement.getLong(versionIndex).toInt(),
                        sqlStatement.getLong(deleteAllIndex).toInt()
                    ))
                } finally {
                    sqlStatement.close()
                }
            }
            // Tag 4 runs the same query and mapping as tag 3, so both return equal results for the
            // same parameters.
            4 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                val sqlStatement = dbConnection.prepare("SELECT * FROM Action WHERE related_id = ? AND action_type = ? ORDER BY action_id DESC LIMIT 1")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    val idIndex = getColumnIndexOrThrow(sqlStatement, "action_id")
                    val typeIndex = getColumnIndexOrThrow(sqlStatement, "action_type")
                    val relatedIndex = getColumnIndexOrThrow(sqlStatement, "related_id")
                    val opIndex = getColumnIndexOrThrow(sqlStatement, "operation_type")
                    val dataIndex = getColumnIndexOrThrow(sqlStatement, "action_data")
                    val versionIndex = getColumnIndexOrThrow(sqlStatement, "version")
                    val deleteAllIndex = getColumnIndexOrThrow(sqlStatement, "delete_all")
                    if (!sqlStatement.step()) {
                        return null
                    }
                    val actionId = if (sqlStatement.isNull(idIndex)) null else sqlStatement.getLong(idIndex)
                    return (RoomAction(
                        actionId,
                        sqlStatement.getText(typeIndex),
                        sqlStatement.getText(relatedIndex),
                        sqlStatement.getLong(opIndex).toInt(),
                        sqlStatement.getText(dataIndex),
                        sqlStatement.getLong(versionIndex).toInt(),
                        sqlStatement.getLong(deleteAllIndex).toInt()
                    ))
                } finally {
                    sqlStatement.close()
                }
            }
            5 -> {
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                val sqlStatement = dbConnection.prepare("DELETE FROM TaskTag WHERE type = ? AND value = ?")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    // step runs the delete, and its Boolean result is ignored. getTotalChangedRows
                    // then reads the changed-row count from this same connection, so it has to
                    // follow step; it gives 2 when two tags matched and 0 when none did.
                    sqlStatement.step()
                    // Number of rows removed by the delete.
                    return androidx.room.util.getTotalChangedRows(dbConnection)
                } finally {
                    sqlStatement.close()
                }
            }
            else -> {
                // The fallback handles every tag outside 0 to 5, including negative values, by
                // reading a TaskTag row matched on type and value.
                val arg1 = param1
                val arg2 = param2
                val dbConnection = it as SQLiteConnection
                val sqlStatement = dbConnection.prepare("SELECT * FROM TaskTag WHERE type = ? AND value = ?")
                try {
                    sqlStatement.bindText(1, arg1)
                    sqlStatement.bindText(2, arg2)
                    val typeIndex = getColumnIndexOrThrow(sqlStatement, "type")
                    val valueIndex = getColumnIndexOrThrow(sqlStatement, "value")
                    val versionIndex = getColumnIndexOrThrow(sqlStatement, "version")
                    // No match returns null. With several matches only the first row found is
                    // used, because the query has no ORDER BY.
                    if (!sqlStatement.step()) {
                        return null
                    }
                    val type = sqlStatement.getText(typeIndex)
                    val value = sqlStatement.getText(valueIndex)
                    // The arguments are passed by name, version first.
                    return RoomTag(
                        version = sqlStatement.getLong(versionIndex).toInt(),
                        type = type,
                        value = value
                    )
                } finally {
                    sqlStatement.close()
                }
            }
        }
    }
}
