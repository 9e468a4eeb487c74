/*
 * Runs one of a fixed set of SQLite statements on a Room connection and maps what it returns. The
 * object is itself a function from connection to result: a caller builds it with a kind and two
 * numbers, then passes it to whatever runs code on a connection. Each branch prepares its own
 * statement, binds the two values, steps it, and closes it in a finally block. That close runs
 * even when binding, a column lookup or row mapping throws. Reads give a list, one record or null;
 * deletes give Unit; the version update gives the row count from getTotalChangedRows.
 */
package app.dao

import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import sqlite.bindLong

/**
 * Runs one Room statement on a connection. [queryKind] picks the statement;
 * [id] and [day] are the values bound to it (in the version update, [day] is the new version).
 */
class RoomDaoQuery(
    val day: Int,
    val queryKind: Int,
    val id: Long
) : (SQLiteConnection) -> Any? {
    /**
     * Fixes queryKind to 5, the TaskList version update. For example, RoomDaoQuery(3, 42L) sets
     * version to 3 on the TaskList rows whose habitID is 42.
     */
    constructor(day: Int, id: Long) : this(day, 5, id)

    /**
     * The type of the result depends on queryKind. Kinds 0, 1 and 7 and the else branch return a
     * list, which is empty when no row matches. Kinds 2, 4 and 9 return one record, or null when
     * no row matches. Kinds 3, 6, 8, 10 and 11 return Unit, and kind 5 returns a changed-row
     * count. Any value outside 0 to 11, negative ones included, falls to the else branch, which
     * reads ProcessRecord.
     */
    override fun invoke(conn: SQLiteConnection): Any? {
        return when (queryKind) {
            0 -> {
                // ORDER BY action_id makes the returned list follow ascending action id, for one
                // process on one day.
                val stmt = conn.prepare("SELECT * FROM ProcessRecordAction WHERE process_id = ? AND day = ? ORDER BY action_id")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    // Column indexes are looked up once, before the row loop.
                    // getColumnIndexOrThrow throws if a column is missing; because this is inside
                    // the try, the statement is still closed.
                    val nActionId = getColumnIndexOrThrow(stmt, "action_id")
                    val nProcessId = getColumnIndexOrThrow(stmt, "process_id")
                    val nActionType = getColumnIndexOrThrow(stmt, "action_type")
                    val nData = getColumnIndexOrThrow(stmt, "data")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val result = mutableListOf<RoomProcessRecordAction>()
                    // step() returns true for each row that is available and false once the rows
                    // run out. With no match, the loop body never runs and an empty list is
                    // returned.
                    while (stmt.step()) {
                        // action_id can be NULL, so it is checked with isNull before it is read.
                        // The other integer columns are read as Long, and toInt keeps only their
                        // low 32 bits.
                        result.add(RoomProcessRecordAction(
                            actionType = stmt.getLong(nActionType).toInt(),
                            day = stmt.getLong(nDay).toInt(),
                            processId = stmt.getLong(nProcessId),
                            id = if (stmt.isNull(nActionId)) null else stmt.getLong(nActionId),
                            data = stmt.getText(nData)
                        ))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            1 -> {
                // Same pattern as kind 0, but against AnonymityRecordAction with camel-case column
                // names. Results are ordered by actionID.
                val stmt = conn.prepare("SELECT * FROM AnonymityRecordAction WHERE habitID = ? AND day = ? ORDER BY actionID")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nActionId = getColumnIndexOrThrow(stmt, "actionID")
                    val nHabitId = getColumnIndexOrThrow(stmt, "habitID")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val nActionType = getColumnIndexOrThrow(stmt, "actionType")
                    val nData = getColumnIndexOrThrow(stmt, "data")
                    val result = mutableListOf<RoomRecordAction>()
                    while (stmt.step()) {
                        result.add(RoomRecordAction(
                            day = stmt.getLong(nDay).toInt(),
                            actionType = stmt.getLong(nActionType).toInt(),
                            habitID = stmt.getLong(nHabitId),
                            actionID = if (stmt.isNull(nActionId)) null else stmt.getLong(nActionId),
                            data = stmt.getText(nData)
                        ))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            2 -> {
                // In this branch, id is bound to start_time and day is bound to record_start_time,
                // not to a day column. The day column is only read back.
                val stmt = conn.prepare("SELECT * FROM TimerRecord WHERE start_time = ? AND record_start_time = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val nStartTime = getColumnIndexOrThrow(stmt, "start_time")
                    val nRecordStartTime = getColumnIndexOrThrow(stmt, "record_start_time")
                    val nDuration = getColumnIndexOrThrow(stmt, "duration")
                    val nTarget = getColumnIndexOrThrow(stmt, "target")
                    val nType = getColumnIndexOrThrow(stmt, "type")
                    val nTag = getColumnIndexOrThrow(stmt, "tag")
                    val nVersion = getColumnIndexOrThrow(stmt, "version")
                    // Only the first matching row is mapped. If several rows share this start_time
                    // and record_start_time pair, the rest are not read.
                    if (stmt.step()) {
                        // record_start_time is narrowed to Int here, while start_time stays Long.
                        RoomTimerRecord(
                            day = stmt.getLong(nDay).toInt(),
                            startTime = stmt.getLong(nStartTime),
                            recordStartTime = stmt.getLong(nRecordStartTime).toInt(),
                            duration = stmt.getLong(nDuration).toInt(),
                            target = stmt.getLong(nTarget).toInt(),
                            type = stmt.getText(nType),
                            tag = stmt.getText(nTag),
                            version = stmt.getLong(nVersion).toInt()
                        )
                    } else null
                } finally {
                    stmt.close()
                }
            }
            3 -> {
                // Deletes by the same start_time and record_start_time key that kind 2 reads.
                val stmt = conn.prepare("DELETE FROM TimerRecord WHERE start_time = ? AND record_start_time = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    // A single step executes the delete; its Boolean return is not used.
                    stmt.step()
                } finally {
                    stmt.close()
                }
                // Placed after the try/finally, so this branch always yields Unit rather than the
                // result of step.
                Unit
            }
            4 -> {
                // Matches one habit on exactly one day, and maps only the first row into a record.
                val stmt = conn.prepare("SELECT * FROM TaskRecord WHERE habitID = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nHabitId = getColumnIndexOrThrow(stmt, "habitID")
                    val nHabitTypeId = getColumnIndexOrThrow(stmt, "habitTypeID")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val nStatus = getColumnIndexOrThrow(stmt, "status")
                    // The sublistIDs column feeds the subtaskIDs parameter below. Likewise, status
                    // feeds statusCode, target feeds cycleTarget and progress feeds cycleProgress.
                    val nSublistFinishedIds = getColumnIndexOrThrow(stmt, "sublistFinishedIDs")
                    val nSublistIds = getColumnIndexOrThrow(stmt, "sublistIDs")
                    val nStartTime = getColumnIndexOrThrow(stmt, "startTime")
                    val nDuration = getColumnIndexOrThrow(stmt, "duration")
                    val nTarget = getColumnIndexOrThrow(stmt, "target")
                    val nProgress = getColumnIndexOrThrow(stmt, "progress")
                    val nUpdateTime = getColumnIndexOrThrow(stmt, "updateTime")
                    val nVersion = getColumnIndexOrThrow(stmt, "version")
                    val nGoalUnit = getColumnIndexOrThrow(stmt, "goalUnit")
                    val nGoalTarget = getColumnIndexOrThrow(stmt, "goalTarget")
                    val nGoalProcess = getColumnIndexOrThrow(stmt, "goalProcess")
                    val nGoalType = getColumnIndexOrThrow(stmt, "goalType")
                    // Only goalUnit and goalType are checked for NULL and may come back as null.
                    // Every other column is read directly.
                    if (stmt.step()) {
                        RoomHabitRecord(
                            habitID = stmt.getLong(nHabitId),
                            habitTypeID = stmt.getText(nHabitTypeId),
                            day = stmt.getLong(nDay).toInt(),
                            statusCode = stmt.getLong(nStatus).toInt(),
                            sublistFinishedIDs = stmt.getText(nSublistFinishedIds),
                            subtaskIDs = stmt.getText(nSublistIds),
                            startTime = stmt.getLong(nStartTime).toInt(),
                            duration = stmt.getLong(nDuration).toInt(),
                            cycleTarget = stmt.getLong(nTarget).toInt(),
                            cycleProgress = stmt.getLong(nProgress).toInt(),
                            updateTime = stmt.getLong(nUpdateTime),
                            version = stmt.getLong(nVersion).toInt(),
                            goalUnit = if (stmt.isNull(nGoalUnit)) null else stmt.getText(nGoalUnit),
                            goalTarget = stmt.getLong(nGoalTarget).toInt(),
                            goalProcess = stmt.getLong(nGoalProcess).toInt(),
                            goalType = if (stmt.isNull(nGoalType)) null else stmt.getText(nGoalType)
                        )
                    } else null
                } finally {
                    stmt.close()
                }
            }
            5 -> {
                // The binding order is reversed compared with the other branches: day fills the
                // first placeholder, which is the version value, and id fills the second, habitID.
                val stmt = conn.prepare("UPDATE TaskList SET version = ? WHERE habitID = ?")
                try {
                    stmt.bindLong(1, day.toLong())
                    stmt.bindLong(2, id)
                    stmt.step()
                    // Called after step but before the finally closes the statement, on the same
                    // connection. Its return value becomes the value of the try expression and so
                    // the result of this branch.
                    androidx.room.util.getTotalChangedRows(conn)
                } finally {
                    stmt.close()
                }
            }
            6 -> {
                // Removes the TaskRecord rows for one habit on one day, the same key that kind 4
                // reads.
                val stmt = conn.prepare("DELETE FROM TaskRecord WHERE habitID = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            7 -> {
                // Uses day >= ? rather than an exact match. With day 100 it returns that habit's
                // records for day 100 and every later day. There is no ORDER BY, so the query does
                // not fix the order of the list.
                val stmt = conn.prepare("SELECT * FROM TaskRecord WHERE habitID = ? AND day >= ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nHabitId = getColumnIndexOrThrow(stmt, "habitID")
                    val nHabitTypeId = getColumnIndexOrThrow(stmt, "habitTypeID")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val nStatus = getColumnIndexOrThrow(stmt, "status")
                    val nSublistFinishedIds = getColumnIndexOrThrow(stmt, "sublistFinishedIDs")
                    val nSublistIds = getColumnIndexOrThrow(stmt, "sublistIDs")
                    val nStartTime = getColumnIndexOrThrow(stmt, "startTime")
                    val nDuration = getColumnIndexOrThrow(stmt, "duration")
                    val nTarget = getColumnIndexOrThrow(stmt, "target")
                    val nProgress = getColumnIndexOrThrow(stmt, "progress")
                    val nUpdateTime = getColumnIndexOrThrow(stmt, "updateTime")
                    val nVersion = getColumnIndexOrThrow(stmt, "version")
                    val nGoalUnit = getColumnIndexOrThrow(stmt, "goalUnit")
                    val nGoalTarget = getColumnIndexOrThrow(stmt, "goalTarget")
                    val nGoalProcess = getColumnIndexOrThrow(stmt, "goalProcess")
                    val nGoalType = getColumnIndexOrThrow(stmt, "goalType")
                    // Each row is mapped the same way as in kind 4, including the NULL checks on
                    // goalUnit and goalType, but every matching row is collected.
                    val result = mutableListOf<RoomHabitRecord>()
                    while (stmt.step()) {
                        result.add(RoomHabitRecord(
                            habitID = stmt.getLong(nHabitId),
                            habitTypeID = stmt.getText(nHabitTypeId),
                            day = stmt.getLong(nDay).toInt(),
                            statusCode = stmt.getLong(nStatus).toInt(),
                            sublistFinishedIDs = stmt.getText(nSublistFinishedIds),
                            subtaskIDs = stmt.getText(nSublistIds),
                            startTime = stmt.getLong(nStartTime).toInt(),
                            duration = stmt.getLong(nDuration).toInt(),
                            cycleTarget = stmt.getLong(nTarget).toInt(),
                            cycleProgress = stmt.getLong(nProgress).toInt(),
                            updateTime = stmt.getLong(nUpdateTime),
                            version = stmt.getLong(nVersion).toInt(),
                            goalUnit = if (stmt.isNull(nGoalUnit)) null else stmt.getText(nGoalUnit),
                            goalTarget = stmt.getLong(nGoalTarget).toInt(),
                            goalProcess = stmt.getLong(nGoalProcess).toInt(),
                            goalType = if (stmt.isNull(nGoalType)) null else stmt.getText(nGoalType)
                        ))
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            8 -> {
                // Deletes the ProcessRecord rows that the else branch would read for the same
                // process_id and day.
                val stmt = conn.prepare("DELETE FROM ProcessRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            9 -> {
                // Reads the target for one process on one day. Only the first matching row is
                // mapped, and null is returned when nothing matches.
                val stmt = conn.prepare("SELECT * FROM ProcessTargetRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nProcessId = getColumnIndexOrThrow(stmt, "process_id")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    val nTarget = getColumnIndexOrThrow(stmt, "target")
                    if (stmt.step()) {
                        // The process_id column is stored in the record's id parameter.
                        RoomProcessTargetRecord(
                            day = stmt.getLong(nDay).toInt(),
                            target = stmt.getLong(nTarget).toInt(),
                            id = stmt.getLong(nProcessId)
                        )
                    } else null
                } finally {
                    stmt.close()
                }
            }
            10 -> {
                // Deletes by the same process_id and day key that kind 9 reads.
                val stmt = conn.prepare("DELETE FROM ProcessTargetRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            11 -> {
                // Prepares the same DELETE statement as kind 8, with the same bindings, and also
                // returns Unit.
                val stmt = conn.prepare("DELETE FROM ProcessRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            else -> {
                // Reached for any queryKind without its own branch. It collects every
                // ProcessRecord row for the process on that day.
                val stmt = conn.prepare("SELECT * FROM ProcessRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, id)
                    stmt.bindLong(2, day.toLong())
                    val nProcessId = getColumnIndexOrThrow(stmt, "process_id")
                    val nDay = getColumnIndexOrThrow(stmt, "day")
                    // record_time is kept as a Long, while day and progress are narrowed to Int.
                    val nRecordTime = getColumnIndexOrThrow(stmt, "record_time")
                    val nProgress = getColumnIndexOrThrow(stmt, "progress")
                    val result = mutableListOf<RoomProcessRecord>()
                    while (stmt.step()) {
                        result.add(RoomProcessRecord(
                            day = stmt.getLong(nDay).toInt(),
                            progress = stmt.getLong(nProgress).toInt(),
                            id = stmt.getLong(nProcessId),
                            recordTime = stmt.getLong(nRecordTime)
                        ))
                    }
                    // The list is returned in whatever order the query yields, since the statement
                    // has no ORDER BY.
                    result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
