/*
 * Runs one SQL statement on the SQLiteConnection passed to invoke, and the operation field set at
 * construction picks which statement. Three constructors fill the same four fields. The
 * three-argument one fixes operation 2, and the two four-argument ones differ only in whether the
 * Int or the Long comes first, so Kotlin picks between them by argument types. Each branch
 * prepares its statement, binds habitId, time and day as 64-bit integers in its own order, steps
 * it, and closes it in a finally block even when binding or reading throws. The result depends on
 * the branch: Unit, a changed-row count, a COUNT value, or a list of RoomHabitRecord.
 */
package app.db.dao

import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import sqlite.bindLong

/**
 * The primary constructor is private, so callers go through the secondary constructors. Operation
 * values 0 to 3 each select a fixed branch, and any other value selects the row-listing query.
 */
class HabitRecordQuery private constructor(
    val operation: Int,
    val habitId: Int,
    val time: Long,
    val day: Int
) : Function1<Any?, Any?> {
    /**
     * Example: HabitRecordQuery(5, 3, 100L) gives habitId 5, day 3, time 100 and operation 2.
     */
    constructor(habitId: Int, day: Int, time: Long) : this(2, habitId, time, day)

    constructor(habitId: Int, time: Long, day: Int, operation: Int) : this(
        operation,
        habitId,
        time,
        day
    )

    /**
     * Called with a Long first, as in (100L, 5, 3, 4), this sets time 100, habitId 5, day 3 and
     * operation 4, which falls to the else branch.
     */
    constructor(time: Long, habitId: Int, day: Int, operation: Int) : this(
        operation,
        habitId,
        time,
        day
    )

    /**
     * The argument is cast to SQLiteConnection without a check, so any other type throws
     * ClassCastException before a statement is prepared.
     */
    override fun invoke(o: Any?): Any? {
        when (operation) {
            0 -> {
                val _connection = o as SQLiteConnection
                // Placeholders are filled by position: habitId goes to version, time to start_time
                // and day to record_start_time. Nothing is read back, and the branch returns Unit.
                val _stmt = _connection.prepare("UPDATE TimerRecord SET version = ? WHERE start_time = ? AND record_start_time = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, habitId.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, time)
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, day.toLong())
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            1 -> {
                val _connection = o as SQLiteConnection
                // The binding order is the same as in operation 0: habitId sets version, time is
                // matched against habitID and day against day.
                val _stmt = _connection.prepare("UPDATE TaskRecord SET version = ? WHERE habitID = ? AND day = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, habitId.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, time)
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, day.toLong())
                    _stmt.step()
                    // The return value comes from getTotalChangedRows after step(). The finally block still
                    // closes _stmt after that call.
                    return androidx.room.util.getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val _connection = o as SQLiteConnection
                // Here the order differs: habitId fills startTime, day fills duration, and time is
                // matched against habitID, so the Long field selects the row.
                val _stmt = _connection.prepare("UPDATE TaskList SET startTime = ?, duration = ? WHERE habitID = ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, habitId.toLong())
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, day.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, time)
                    _stmt.step()
                    return androidx.room.util.getTotalChangedRows(_connection)
                } finally {
                    _stmt.close()
                }
            }
            3 -> {
                val _connection = o as SQLiteConnection
                // time binds to habitID, habitId to the lower day bound and day to the upper one,
                // and both bounds are inclusive. Example: time 7, habitId 100 and day 106 count
                // the rows of habit 7 with status 1 on days 100 through 106.
                val _stmt = _connection.prepare("SELECT COUNT(*) FROM TaskRecord WHERE habitID = ? AND status = 1 AND day >= ? AND day <= ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, time)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, habitId.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, day.toLong())
                    // The count is read as a Long and narrowed to Int. If step() yields no row,
                    // the branch returns 0.
                    if (_stmt.step()) {
                        return _stmt.getLong(0).toInt()
                    } else {
                        return 0
                    }
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                val _connection = o as SQLiteConnection
                // Takes the same bindings as operation 3 but returns whole rows instead of a
                // count.
                val _stmt = _connection.prepare("SELECT * FROM TaskRecord WHERE habitID = ? AND status = 1 AND day >= ? AND day <= ?")
                try {
                    var _argIndex = 1
                    _stmt.bindLong(_argIndex, time)
                    _argIndex = 2
                    _stmt.bindLong(_argIndex, habitId.toLong())
                    _argIndex = 3
                    _stmt.bindLong(_argIndex, day.toLong())
                    // Column positions are looked up by name once, before the loop. Each lookup
                    // throws if the result set lacks that column, so a renamed column fails here
                    // rather than partway through a row.
                    val _columnIndexOfHabitID = getColumnIndexOrThrow(_stmt, "habitID")
                    val _columnIndexOfHabitTypeID = getColumnIndexOrThrow(_stmt, "habitTypeID")
                    val _columnIndexOfDay = getColumnIndexOrThrow(_stmt, "day")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                    val _columnIndexOfSublistFinishedIDs = getColumnIndexOrThrow(_stmt, "sublistFinishedIDs")
                    val _columnIndexOfSublistIDs = getColumnIndexOrThrow(_stmt, "sublistIDs")
                    val _columnIndexOfStartTime = getColumnIndexOrThrow(_stmt, "startTime")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfTarget = getColumnIndexOrThrow(_stmt, "target")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(_stmt, "progress")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(_stmt, "version")
                    val _columnIndexOfGoalUnit = getColumnIndexOrThrow(_stmt, "goalUnit")
                    val _columnIndexOfGoalTarget = getColumnIndexOrThrow(_stmt, "goalTarget")
                    val _columnIndexOfGoalProcess = getColumnIndexOrThrow(_stmt, "goalProcess")
                    val _columnIndexOfGoalType = getColumnIndexOrThrow(_stmt, "goalType")
                    // Stays empty when no row matches, so callers get an empty list, not null.
                    val _result = ArrayList<RoomHabitRecord>()
                    while (_stmt.step()) {
                        val _item: RoomHabitRecord
                        val _tmpHabitID: Long
                        // Only goalUnit and goalType are checked for null. Every other column is
                        // read directly into a non-null value.
                        _tmpHabitID = _stmt.getLong(_columnIndexOfHabitID)
                        val _tmpHabitTypeID: String
                        _tmpHabitTypeID = _stmt.getText(_columnIndexOfHabitTypeID)
                        val _tmpDay: Int
                        // Integer columns other than habitID and updateTime are narrowed with
                        // toInt, which keeps only the low 32 bits of larger stored values.
                        _tmpDay = _stmt.getLong(_columnIndexOfDay).toInt()
                        val _tmpStatus: Int
                        _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpSublistFinishedIDs: String
                        _tmpSublistFinishedIDs = _stmt.getText(_columnIndexOfSublistFinishedIDs)
                        val _tmpSublistIDs: String
                        _tmpSublistIDs = _stmt.getText(_columnIndexOfSublistIDs)
                        val _tmpStartTime: Int
                        _tmpStartTime = _stmt.getLong(_columnIndexOfStartTime).toInt()
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpTarget: Int
                        _tmpTarget = _stmt.getLong(_columnIndexOfTarget).toInt()
                        val _tmpProgress: Int
                        _tmpProgress = _stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpVersion: Int
                        _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpGoalUnit: String?
                        if (_stmt.isNull(_columnIndexOfGoalUnit)) {
                            _tmpGoalUnit = null
                        } else {
                            _tmpGoalUnit = _stmt.getText(_columnIndexOfGoalUnit)
                        }
                        val _tmpGoalTarget: Int
                        _tmpGoalTarget = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
                        val _tmpGoalProcess: Int
                        _tmpGoalProcess = _stmt.getLong(_columnIndexOfGoalProcess).toInt()
                        val _tmpGoalType: String?
                        if (_stmt.isNull(_columnIndexOfGoalType)) {
                            _tmpGoalType = null
                        } else {
                            _tmpGoalType = _stmt.getText(_columnIndexOfGoalType)
                        }
                        _item =
                            RoomHabitRecord(
                                _tmpHabitID,
                                _tmpHabitTypeID,
                                _tmpDay,
                                _tmpStatus,
                                _tmpSublistFinishedIDs,
                                _tmpSublistIDs,
                                _tmpStartTime,
                                _tmpDuration,
                                _tmpTarget,
                                _tmpProgress,
                                _tmpUpdateTime,
                                _tmpVersion,
                                _tmpGoalUnit,
                                _tmpGoalTarget,
                                _tmpGoalProcess,
                                _tmpGoalType
                            )
                        _result.add(_item)
                    }
                    // Returns the ArrayList itself. The finally block closes the statement only
                    // after the list is fully built.
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
