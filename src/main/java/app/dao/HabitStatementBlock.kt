/*
 * Executes one prepared SQL statement on a given connection, using an integer variant chosen by
 * the caller to decide how arguments are bound and what is returned; AnonymityActionDao uses it
 * this way for its delete SQL and ID lists. Each branch prepares the statement, binds every
 * argument in list order to positional parameters, steps it, and closes it in a finally block so
 * the statement is released even when binding or stepping throws. Write branches return Unit or a
 * changed-row count, while the fallback branch reads every result row into a list of
 * RoomHabitRecord. The SQL text and the argument list must agree: one argument per placeholder, of
 * the type the chosen branch casts to.
 */
package app.dao

import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import sqlite.bindLong

/**
 * Statement block run against a database connection. [variant] selects the statement shape:
 * 0-5 and 14 bind longs, 6 binds ints and 7-13 bind strings (these two return the changed row count),
 * any other value queries habit records.
 */
class HabitStatementBlock(
    @JvmField val sql: String,
    @JvmField val args: List<Any>,
    @JvmField val variant: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Called with a connection supplied by the caller, for example through Room's performBlocking.
     * The return type is Any? because branches 0-5 and 14 yield Unit, 6-13 yield an Int count and
     * the fallback yields an ArrayList, so callers must cast according to the variant they passed.
     */
    override fun invoke(connection: SQLiteConnection): Any? {
        return when (variant) {
            // Branches 0 through 5 are identical, so any of these values gives the same behaviour;
            // AnonymityActionDao passes 0 to 3 from its four delete methods.
            0 -> {
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter positions start at 1, so the first argument binds to index
                    // 1: for args [7, 9] and SQL ending in IN (?,?), 7 goes to parameter 1 and 9
                    // to parameter 2.
                    var index = 1
                    for (arg in args) {
                        // Any Number is accepted and converted by toLong, so an Int ID of 5 binds
                        // as 5L; a non-Number argument throws ClassCastException before the
                        // statement runs.
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    // A single step executes a write statement such as DELETE; its Boolean
                    // row-available result is not needed here.
                    statement.step()
                } finally {
                    // Closing in finally releases the prepared statement even if a cast or bind
                    // failed, leaving the connection usable for the caller's transaction.
                    statement.close()
                }
                Unit
            }

            1 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            2 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            3 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            4 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            5 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Variant 6 narrows each number to Int before binding, so values outside the Int range
            // wrap: 4294967297L becomes 1 and is bound as 1L.
            6 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toInt().toLong())
                        index++
                    }
                    statement.step()
                    // Read after the step and before close so the count reflects this statement.
                    // The Int it returns becomes the branch's result because it is the last
                    // expression of try, and finally does not change it.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            // Branches 7 through 13 are identical: they bind text and return the changed-row count
            // like variant 6, so the caller receives an Int.
            7 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        // Every argument must be a String; a Long in args throws
                        // ClassCastException here, before any row is changed.
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            8 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            10 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            11 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            12 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            13 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            // Behaves exactly like branches 0 through 5: long binding, one step and a Unit result.
            14 -> {
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindLong(index, (arg as Number).toLong())
                        index++
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            else -> {
                // Any variant outside 0-14 treats the SQL as a SELECT, binds text arguments, and
                // maps each result row to a RoomHabitRecord.
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    // Column positions are resolved once by name before rows are read, so the
                    // SELECT may list its columns in any order, but a missing column throws
                    // instead of producing partial records.
                    val _stmtIndexHabitID = getColumnIndexOrThrow(statement, "habitID")
                    val _stmtIndexHabitTypeID = getColumnIndexOrThrow(statement, "habitTypeID")
                    val _stmtIndexDay = getColumnIndexOrThrow(statement, "day")
                    val _stmtIndexStatus = getColumnIndexOrThrow(statement, "status")
                    val _stmtIndexSublistFinishedIDs = getColumnIndexOrThrow(statement, "sublistFinishedIDs")
                    val _stmtIndexSublistIDs = getColumnIndexOrThrow(statement, "sublistIDs")
                    val _stmtIndexStartTime = getColumnIndexOrThrow(statement, "startTime")
                    val _stmtIndexDuration = getColumnIndexOrThrow(statement, "duration")
                    val _stmtIndexTarget = getColumnIndexOrThrow(statement, "target")
                    val _stmtIndexProgress = getColumnIndexOrThrow(statement, "progress")
                    val _stmtIndexUpdateTime = getColumnIndexOrThrow(statement, "updateTime")
                    val _stmtIndexVersion = getColumnIndexOrThrow(statement, "version")
                    val _stmtIndexGoalUnit = getColumnIndexOrThrow(statement, "goalUnit")
                    val _stmtIndexGoalTarget = getColumnIndexOrThrow(statement, "goalTarget")
                    val _stmtIndexGoalProcess = getColumnIndexOrThrow(statement, "goalProcess")
                    val _stmtIndexGoalType = getColumnIndexOrThrow(statement, "goalType")
                    val _result = ArrayList<RoomHabitRecord>()
                    // step returns true while a row is available; a query matching nothing skips
                    // the loop and returns an empty list, never null.
                    while (statement.step()) {
                        // Integer columns are read as Long and narrowed with toInt, except habitID
                        // and updateTime, which stay Long. Only goalUnit and goalType are
                        // null-checked and passed as null; the other text columns are read
                        // directly.
                        val _item = RoomHabitRecord(
                            statement.getLong(_stmtIndexHabitID),
                            statement.getText(_stmtIndexHabitTypeID),
                            statement.getLong(_stmtIndexDay).toInt(),
                            statement.getLong(_stmtIndexStatus).toInt(),
                            statement.getText(_stmtIndexSublistFinishedIDs),
                            statement.getText(_stmtIndexSublistIDs),
                            statement.getLong(_stmtIndexStartTime).toInt(),
                            statement.getLong(_stmtIndexDuration).toInt(),
                            statement.getLong(_stmtIndexTarget).toInt(),
                            statement.getLong(_stmtIndexProgress).toInt(),
                            statement.getLong(_stmtIndexUpdateTime),
                            statement.getLong(_stmtIndexVersion).toInt(),
                            if (statement.isNull(_stmtIndexGoalUnit)) null else statement.getText(_stmtIndexGoalUnit),
                            statement.getLong(_stmtIndexGoalTarget).toInt(),
                            statement.getLong(_stmtIndexGoalProcess).toInt(),
                            if (statement.isNull(_stmtIndexGoalType)) null else statement.getText(_stmtIndexGoalType)
                        )
                        _result.add(_item)
                    }
                    // The list is fully built before finally closes the statement, so the returned
                    // records do not depend on the statement.
                    _result
                } finally {
                    statement.close()
                }
            }
        }
    }
}
