/*
 * Carries out one of many database reads or writes, or one of three UI and preference callbacks,
 * chosen by queryIndex and always keyed by the single Long in rowKey. Most branches cast the
 * argument to a SQLiteConnection, prepare one statement, bind rowKey as its first parameter, map
 * the rows by column name onto Room entity classes, and close the statement in a finally block.
 * Branches 2 to 4 read rowKey as a packed colour, a packed offset or a stored time instead.
 * Indices 0 to 18 each have their own branch, and any other value takes the ProcessTargetRecord
 * list query. The instance holds only its two constructor values, so each call prepares and closes
 * its own statement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dao

import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import sqlite.bindLong

/**
 * Runs one of several queries or callbacks, selected by [queryIndex] and bound to [rowKey].
 */
class HabitDbQuery(val queryIndex: Int, val rowKey: Long) :
    Function1<Any, Any?> {
    /**
     * p1 must be the type the selected branch casts to: a SQLiteConnection for every SQL branch, a
     * CacheDrawScope for 2, a SemanticsPropertyReceiver for 3 and MutablePreferences for 4. A mismatched pairing
     * throws ClassCastException before any statement is prepared. The result type also depends on
     * the index: a list, a single row or null, an Int count, Unit, or null.
     */
    override fun invoke(p1: Any): Any? {
        // The chain mixes equality and inequality tests, so several indices sit in the else block
        // of a "!=" test. Index 1 is the final else at the bottom. Indices 8, 10, 12, 15 and 18
        // sit in the else blocks further down. When adding an index, place it where no earlier
        // test already captures it.
        if (this.queryIndex == 0) {
            val id: Long = this.rowKey
            val _cntStmt = p1 as SQLiteConnection
            val _sql: String =
                "SELECT * FROM AnonymityHabitAction WHERE habitID = ? ORDER BY actionID"
            // The statement belongs to this call alone. The finally block below closes it on every
            // exit, including a return from inside the try and an exception thrown by the column
            // lookups.
            val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
            try {
                // SQLite parameters are 1-based, so index 1 fills the only "?" in the query with
                // rowKey.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                // Columns are found by name once, before the loop, so the order that SELECT *
                // returns them in does not matter. A missing column throws before any row is read.
                val _columnIndexOfActionID: Int = getColumnIndexOrThrow(_stmt, "actionID")
                val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
                val _columnIndexOfActionType: Int =
                    getColumnIndexOrThrow(_stmt, "actionType")
                val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _result: MutableList<RoomHabitAction> = ArrayList<RoomHabitAction>()
                // Each step moves to the next row and returns false past the last one. With no
                // matching habitID the loop never runs, and the caller gets an empty list, not
                // null.
                while (_stmt.step()) {
                    // actionID is the only nullable field here, so it is checked with isNull
                    // first. SQLite reads NULL as 0 through getLong, which would otherwise be
                    // indistinguishable from a real id of 0.
                    val _tmpActionID: Long?
                    if (_stmt.isNull(_columnIndexOfActionID)) {
                        _tmpActionID = null
                    } else {
                        _tmpActionID =
                            _stmt.getLong(_columnIndexOfActionID)
                    }
                    val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
                    // The column is read as a 64-bit value and narrowed with toInt, which keeps
                    // only the low 32 bits. A stored 4294967301 would become 5.
                    val _tmpActionType: Int = _stmt.getLong(_columnIndexOfActionType).toInt()
                    val _tmpData: String = _stmt.getText(_columnIndexOfData)
                    _result.add(
                        RoomHabitAction(
                            _tmpActionID,
                            _tmpHabitID,
                            _tmpActionType,
                            _tmpData
                        )
                    )
                }
                // Returning from inside try still runs the finally block, so the statement is
                // closed after the list is built. The list holds no reference to it.
                return _result
            } finally {
                _stmt.close()
            }
        } else if (this.queryIndex != 1) {
            if (this.queryIndex == 2) {
                // The text cursor handle: a round image of half the width, tinted with the colour
                // packed in rowKey, drawn over the content turned by 45 degrees.
                val p1 = p1 as CacheDrawScope
                // Half the node width is both the image radius and the horizontal shift. A
                // 48-pixel-wide node gives f = 24.
                val f = p1.size.width / 2.0f
                // Built once when the draw cache is created, not on every frame, together with the
                // colour filter below.
                val imageBitmap = p1.createHandleImage(f)
                // toULong reinterprets the same 64 bits without changing them, because Color
                // stores its packed value as a ULong. A negative rowKey still maps to a valid bit
                // pattern.
                val colorFilter = ColorFilter.tint(Color(this.rowKey.toULong()))
                // The lambda captures imageBitmap, f and colorFilter, so each redraw reuses them
                // until the cache is rebuilt, for example when the size changes.
                return p1.onDrawWithContent {
                    // Content is drawn first, so the handle image paints on top of it.
                    drawContent()
                    // Shifting by f moves the origin to the top-centre of the node. With width 48
                    // the origin becomes (24, 0).
                    translate(left = f) {
                        // Rotating about Offset.Zero after the shift turns the image around that
                        // top-centre point, not around the node's own corner. Swapping the two
                        // calls would move the pivot.
                        rotate(45f, pivot = Offset.Zero) {
                            drawImage(imageBitmap, colorFilter = colorFilter)
                        }
                    }
                }
            }else if (this.queryIndex == 3) {
                (p1 as SemanticsPropertyReceiver).set(
                    SelectionHandleInfoKey, SelectionHandleInfo(
                        Handle.Cursor,
                        Offset(this.rowKey),
                        SelectionHandleAnchor.Middle,
                        true
                    )
                )
                // The semantics entry set above uses rowKey through the packed-Long Offset
                // constructor, which holds both coordinates in one value. The visible flag is
                // fixed to true and the anchor to the middle of the handle. Unit is returned
                // because the receiver is changed in place.
                return Unit
            }else if (this.queryIndex == 4) {
                // The heartbeat store's "fire-global" key, set to the time in rowKey.
                (p1 as MutablePreferences)[longPreferencesKey("fire-global")] = this.rowKey
                // longPreferencesKey compares keys by name, so the fresh key built on each call
                // still addresses the same stored entry. Writing it again overwrites the previous
                // value rather than adding a second one. The branch returns null because the
                // change is made directly on the passed preferences.
                return null
            }else if (this.queryIndex == 5) {
                val id: Long = this.rowKey
                val _cntStmt = p1 as SQLiteConnection
                // Equality on start_time can match several rows, so the result is a list, in
                // whatever order SQLite yields them.
                val _sql: String = "SELECT * FROM TimerRecord WHERE start_time = ?"
                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // rowKey is matched against start_time here, not against an id column.
                    _stmt.bindLong(_argIndex, id)
                    val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                    val _columnIndexOfStartTime: Int =
                        getColumnIndexOrThrow(_stmt, "start_time")
                    val _columnIndexOfRecordStartTime: Int =
                        getColumnIndexOrThrow(_stmt, "record_start_time")
                    val _columnIndexOfDuration: Int =
                        getColumnIndexOrThrow(_stmt, "duration")
                    val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
                    val _columnIndexOfVersion: Int =
                        getColumnIndexOrThrow(_stmt, "version")
                    val _result: MutableList<RoomTimerRecord> = ArrayList<RoomTimerRecord>()
                    while (_stmt.step()) {
                        // day, record_start_time, duration, target and version are narrowed to
                        // Int, each keeping only its low 32 bits.
                        val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
                        // start_time stays a full Long, matching the Long that was bound as the
                        // filter value.
                        val _tmpStartTime: Long = _stmt.getLong(_columnIndexOfStartTime)
                        val _tmpRecordStartTime: Int =
                            _stmt.getLong(_columnIndexOfRecordStartTime).toInt()
                        val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
                        // type and tag are read without a null check. The entity takes them as
                        // non-null Strings.
                        val _tmpType: String = _stmt.getText(_columnIndexOfType)
                        val _tmpTag: String = _stmt.getText(_columnIndexOfTag)
                        val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                        _result.add(
                            RoomTimerRecord(
                                _tmpDay, _tmpStartTime,
                                _tmpRecordStartTime, _tmpDuration, _tmpTarget, _tmpType, _tmpTag,
                                _tmpVersion
                            )
                        )
                    }
                    // An empty list comes back when no timer record has this start_time.
                    return _result
                } finally {
                    _stmt.close()
                }
            }else if (this.queryIndex == 6) {
                val id: Long = this.rowKey
                val _cntStmt = p1 as SQLiteConnection
                // The second parameter is always the literal "habit". Index 7 deletes by the same
                // pair of values, so it removes exactly the rows this branch can read.
                val _sql: String = "SELECT * FROM TaskReminder WHERE habitID = ? AND name = ?"
                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    // The second placeholder takes index 2, after the habitID bound at index 1.
                    _argIndex = 2
                    _stmt.bindText(_argIndex, "habit")
                    val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfUpdateTime: Int =
                        getColumnIndexOrThrow(_stmt, "updateTime")
                    val _columnIndexOfIsAdsorption: Int =
                        getColumnIndexOrThrow(_stmt, "isAdsorption")
                    val _result: RoomHabitReminder?
                    if (_stmt.step()) {
                        // Only the first matching row is read. If several rows share this habitID
                        // and name, the rest are ignored, and which one comes first is up to
                        // SQLite.
                        val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                        val _tmpTime: Int = _stmt.getLong(_columnIndexOfTime).toInt()
                        val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpIsAdsorption: Int =
                            _stmt.getLong(_columnIndexOfIsAdsorption).toInt()
                        // isAdsorption is kept as an Int, not turned into a Boolean as other flag
                        // columns in this file are.
                        _result = RoomHabitReminder(
                            _tmpHabitID, _tmpName,
                            _tmpTime, _tmpUpdateTime, _tmpIsAdsorption
                        )
                    } else {
                        // No matching reminder yields null, so callers must handle a missing row.
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }else if (this.queryIndex == 7) {
                val id: Long = this.rowKey
                val _cntStmt = p1 as SQLiteConnection
                // This is the write that matches index 6: the same table, the same habitID from
                // rowKey and the same literal name.
                val _sql: String = "DELETE FROM TaskReminder WHERE habitID = ? AND name = ?"
                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, "habit")
                    // A single step runs the DELETE. It produces no rows, so the return value of
                    // step is not checked.
                    _stmt.step()
                    // The count comes from the connection's last change count and reflects only
                    // this DELETE. Removing two reminders returns 2, and a habit with none returns
                    // 0.
                    return getTotalChangedRows(_cntStmt)
                } finally {
                    _stmt.close()
                }
            }else if (this.queryIndex != 8) {
                if (this.queryIndex == 9) {
                    val id: Long = this.rowKey
                    val _cntStmt = p1 as SQLiteConnection
                    // Returns every TaskRecord row of the habit, whatever its status. Index 10
                    // repeats this mapping with a "status = 1" filter, so a column change here
                    // must be made there too.
                    val _sql: String = "SELECT * FROM TaskRecord WHERE habitID = ?"
                    val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, id)
                        // Fifteen columns are resolved up front. All of them must exist in the
                        // table, or this branch throws before reading a row.
                        val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
                        val _columnIndexOfHabitTypeID: Int =
                            getColumnIndexOrThrow(_stmt, "habitTypeID")
                        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                        val _columnIndexOfStatus: Int =
                            getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfSublistFinishedIDs: Int =
                            getColumnIndexOrThrow(_stmt, "sublistFinishedIDs")
                        val _columnIndexOfSublistIDs: Int =
                            getColumnIndexOrThrow(_stmt, "sublistIDs")
                        val _columnIndexOfStartTime: Int =
                            getColumnIndexOrThrow(_stmt, "startTime")
                        val _columnIndexOfDuration: Int =
                            getColumnIndexOrThrow(_stmt, "duration")
                        val _columnIndexOfTarget: Int =
                            getColumnIndexOrThrow(_stmt, "target")
                        val _columnIndexOfProgress: Int =
                            getColumnIndexOrThrow(_stmt, "progress")
                        val _columnIndexOfUpdateTime: Int =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                        val _columnIndexOfVersion: Int =
                            getColumnIndexOrThrow(_stmt, "version")
                        val _columnIndexOfGoalUnit: Int =
                            getColumnIndexOrThrow(_stmt, "goalUnit")
                        val _columnIndexOfGoalTarget: Int =
                            getColumnIndexOrThrow(_stmt, "goalTarget")
                        val _columnIndexOfGoalProcess: Int =
                            getColumnIndexOrThrow(_stmt, "goalProcess")
                        val _columnIndexOfGoalType: Int =
                            getColumnIndexOrThrow(_stmt, "goalType")
                        // Rows are added in the order SQLite returns them. The query has no ORDER
                        // BY.
                        val _result: MutableList<RoomHabitRecord> = ArrayList<RoomHabitRecord>()
                        while (_stmt.step()) {
                            val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
                            val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
                            val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
                            val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
                            val _tmpSublistFinishedIDs: String =
                                _stmt.getText(_columnIndexOfSublistFinishedIDs)
                            val _tmpSublistIDs: String = _stmt.getText(_columnIndexOfSublistIDs)
                            val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
                            val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
                            val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
                            val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
                            val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
                            val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                            // goalUnit and goalType are the only nullable columns here. The other
                            // text columns are read directly as non-null Strings.
                            val _tmpGoalUnit: String?
                            if (_stmt.isNull(_columnIndexOfGoalUnit)) {
                                _tmpGoalUnit = null
                            } else {
                                _tmpGoalUnit = _stmt.getText(_columnIndexOfGoalUnit)
                            }
                            // goalTarget and goalProcess are read with getLong, so a NULL in
                            // either arrives as 0, not as null.
                            val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
                            val _tmpGoalProcess: Int =
                                _stmt.getLong(_columnIndexOfGoalProcess).toInt()
                            val _tmpGoalType: String?
                            if (_stmt.isNull(_columnIndexOfGoalType)) {
                                _tmpGoalType = null
                            } else {
                                _tmpGoalType = _stmt.getText(_columnIndexOfGoalType)
                            }
                            // The constructor arguments are positional, so their order must follow
                            // the RoomHabitRecord parameter list exactly. Reordering them would
                            // silently swap fields of the same type.
                            _result.add(
                                RoomHabitRecord(
                                    _tmpHabitID, _tmpHabitTypeID,
                                    _tmpDay, _tmpStatus, _tmpSublistFinishedIDs, _tmpSublistIDs,
                                    _tmpStartTime, _tmpDuration, _tmpTarget, _tmpProgress,
                                    _tmpUpdateTime, _tmpVersion, _tmpGoalUnit, _tmpGoalTarget,
                                    _tmpGoalProcess, _tmpGoalType
                                )
                            )
                        }
                        return _result
                    } finally {
                        _stmt.close()
                    }
                } else if (this.queryIndex != 10) {
                    if (this.queryIndex == 11) {
                        val id: Long = this.rowKey
                        val _cntStmt = p1 as SQLiteConnection
                        // This delete reports how many rows it removed, unlike indices 12, 15, 16
                        // and 17, which return Unit after their DELETE.
                        val _sql: String = "DELETE FROM TaskList WHERE habitID = ?"
                        val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                        try {
                            // val is used because only one parameter is bound. The branches with
                            // two parameters reassign a var.
                            val _argIndex: Int = 1
                            _stmt.bindLong(_argIndex, id)
                            _stmt.step()
                            // Deleting a habit with no TaskList rows returns 0.
                            return getTotalChangedRows(_cntStmt)
                        } finally {
                            _stmt.close()
                        }
                    } else if (this.queryIndex != 12) {
                        if (this.queryIndex == 13) {
                            val id: Long = this.rowKey
                            val _cntStmt = p1 as SQLiteConnection
                            // Counts every record of the habit, whatever its status. Index 8
                            // counts only records with status 1.
                            val _sql: String = "SELECT COUNT(*) FROM TaskRecord WHERE habitID = ?"
                            val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                            try {
                                var _argIndex: Int = 1
                                _stmt.bindLong(_argIndex, id)
                                val _result: Int
                                // COUNT(*) always yields exactly one row, so the else branch
                                // returning 0 is only reached if step reports no row.
                                if (_stmt.step()) {
                                    // The count has no column name to look up, so it is read from
                                    // position 0. Three matching records return 3.
                                    _result = _stmt.getLong(0).toInt()
                                } else {
                                    _result = 0
                                }
                                return _result
                            } finally {
                                _stmt.close()
                            }
                        } else if (this.queryIndex == 14) {
                            val id: Long = this.rowKey
                            val _cntStmt = p1 as SQLiteConnection
                            // TaskList rows are mapped into RoomHabit. Only the first row with
                            // this habitID is used.
                            val _sql: String = "SELECT * FROM TaskList WHERE habitID = ?"
                            val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                            try {
                                var _argIndex: Int = 1
                                _stmt.bindLong(_argIndex, id)
                                val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
                                val _columnIndexOfHabitTypeID: Int =
                                    getColumnIndexOrThrow(_stmt, "habitTypeID")
                                val _columnIndexOfOriginID: Int =
                                    getColumnIndexOrThrow(_stmt, "originID")
                                val _columnIndexOfSubTaskIDs: Int =
                                    getColumnIndexOrThrow(_stmt, "subTaskIDs")
                                val _columnIndexOfStartDate: Int =
                                    getColumnIndexOrThrow(_stmt, "startDate")
                                val _columnIndexOfEndDate: Int =
                                    getColumnIndexOrThrow(_stmt, "endDate")
                                val _columnIndexOfRepeatConfig: Int =
                                    getColumnIndexOrThrow(_stmt, "repeatConfig")
                                val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
                                val _columnIndexOfStartTime: Int =
                                    getColumnIndexOrThrow(_stmt, "startTime")
                                val _columnIndexOfDuration: Int =
                                    getColumnIndexOrThrow(_stmt, "duration")
                                val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                                val _columnIndexOfColor: Int =
                                    getColumnIndexOrThrow(_stmt, "color")
                                val _columnIndexOfWeight: Int =
                                    getColumnIndexOrThrow(_stmt, "weight")
                                val _columnIndexOfUpdateTime: Int =
                                    getColumnIndexOrThrow(_stmt, "updateTime")
                                val _columnIndexOfVersion: Int =
                                    getColumnIndexOrThrow(_stmt, "version")
                                val _columnIndexOfGoalSwitch: Int =
                                    getColumnIndexOrThrow(_stmt, "goalSwitch")
                                val _columnIndexOfGoalType: Int =
                                    getColumnIndexOrThrow(_stmt, "goalType")
                                val _columnIndexOfGoalUnit: Int =
                                    getColumnIndexOrThrow(_stmt, "goalUnit")
                                val _columnIndexOfGoalTarget: Int =
                                    getColumnIndexOrThrow(_stmt, "goalTarget")
                                // A second row with the same habitID is never read.
                                val _result: RoomHabit?
                                if (_stmt.step()) {
                                    val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
                                    val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
                                    // originID is read as a Long and, unlike the goal text
                                    // columns, is never null-checked, so a NULL would read as 0.
                                    val _tmpOriginID: Long = _stmt.getLong(_columnIndexOfOriginID)
                                    val _tmpSubTaskIDs: String = _stmt.getText(_columnIndexOfSubTaskIDs)
                                    val _tmpStartDate: Int = _stmt.getLong(_columnIndexOfStartDate).toInt()
                                    val _tmpEndDate: Int = _stmt.getLong(_columnIndexOfEndDate).toInt()
                                    val _tmpRepeatConfig: String = _stmt.getText(_columnIndexOfRepeatConfig)
                                    val _tmpTags: String = _stmt.getText(_columnIndexOfTags)
                                    val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
                                    val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
                                    val _tmpIcon: String = _stmt.getText(_columnIndexOfIcon)
                                    val _tmpName: String = _stmt.getText(_columnIndexOfName)
                                    val _tmpColor: String = _stmt.getText(_columnIndexOfColor)
                                    val _tmpWeight: Int = _stmt.getLong(_columnIndexOfWeight).toInt()
                                    val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
                                    val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                                    // Any non-zero stored value counts as true: 1 and 2 both give
                                    // true, and only 0 gives false.
                                    val _tmpGoalSwitch: Boolean = _stmt.getLong(_columnIndexOfGoalSwitch).toInt() != 0
                                    // goalType and goalUnit are checked with isNull, so a missing
                                    // goal gives null, not empty text.
                                    val _tmpGoalType: String?
                                    if (_stmt.isNull(_columnIndexOfGoalType)) {
                                        _tmpGoalType = null
                                    } else {
                                        _tmpGoalType = _stmt.getText(_columnIndexOfGoalType)
                                    }
                                    val _tmpGoalUnit: String?
                                    if (_stmt.isNull(_columnIndexOfGoalUnit)) {
                                        _tmpGoalUnit = null
                                    } else {
                                        _tmpGoalUnit = _stmt.getText(_columnIndexOfGoalUnit)
                                    }
                                    val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
                                    _result = RoomHabit(
                                        _tmpHabitID, _tmpHabitTypeID, _tmpOriginID,
                                        _tmpSubTaskIDs, _tmpStartDate, _tmpEndDate, _tmpRepeatConfig,
                                        _tmpTags, _tmpStartTime, _tmpDuration, _tmpIcon, _tmpName,
                                        _tmpColor, _tmpWeight, _tmpUpdateTime, _tmpVersion,
                                        _tmpGoalSwitch, _tmpGoalType, _tmpGoalUnit, _tmpGoalTarget
                                    )
                                } else {
                                    _result = null
                                }
                                // null means the habit has no TaskList row.
                                return _result
                            } finally {
                                _stmt.close()
                            }
                        } else if (this.queryIndex != 15) {
                            if (this.queryIndex == 16) {
                                val id: Long = this.rowKey
                                val _cntStmt = p1 as SQLiteConnection
                                // Removes the ProcessRecord rows of one process. The branch
                                // returns Unit, so the caller learns nothing about how many rows
                                // went.
                                val _sql: String = "DELETE FROM ProcessRecord WHERE process_id = ?"
                                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                                try {
                                    val _argIndex: Int = 1
                                    _stmt.bindLong(_argIndex, id)
                                    _stmt.step()
                                    return Unit
                                } finally {
                                    _stmt.close()
                                }
                            } else if (this.queryIndex == 17) {
                                val id: Long = this.rowKey
                                val _cntStmt = p1 as SQLiteConnection
                                // Deletes the rule row or rows that index 18 would read for the
                                // same process_id.
                                val _sql: String = "DELETE FROM ProcessRule WHERE process_id = ?"
                                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                                try {
                                    val _argIndex: Int = 1
                                    _stmt.bindLong(_argIndex, id)
                                    _stmt.step()
                                    return Unit
                                } finally {
                                    _stmt.close()
                                }
                            } else if (this.queryIndex != 18) {
                                // Every index not handled above, including negatives and values
                                // above 18, arrives here. An unexpected index therefore runs this
                                // query instead of failing.
                                val id: Long = this.rowKey
                                val _cntStmt = p1 as SQLiteConnection
                                // Returns all target records of the process. Index 15 deletes this
                                // same set.
                                val _sql: String = "SELECT * FROM ProcessTargetRecord WHERE process_id = ?"
                                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                                try {
                                    var _argIndex: Int = 1
                                    _stmt.bindLong(_argIndex, id)
                                    val _columnIndexOfProcessId: Int =
                                        getColumnIndexOrThrow(_stmt, "process_id")
                                    val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                                    val _columnIndexOfTarget: Int =
                                        getColumnIndexOrThrow(_stmt, "target")
                                    val _result: MutableList<RoomProcessTargetRecord> =
                                        ArrayList<RoomProcessTargetRecord>()
                                    // Each row yields one RoomProcessTargetRecord. No matches give
                                    // an empty list.
                                    while (_stmt.step()) {
                                        val _tmpProcessId: Long =
                                            _stmt.getLong(_columnIndexOfProcessId)
                                        val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
                                        val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
                                        // Passed by name: the process id, the day and the target.
                                        _result.add(RoomProcessTargetRecord(id = _tmpProcessId, day = _tmpDay, target = _tmpTarget))
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                            } else {
                                val id: Long = this.rowKey
                                val _cntStmt = p1 as SQLiteConnection
                                // Reads one ProcessRule for the process. Later rows with the same
                                // process_id are ignored.
                                val _sql: String = "SELECT * FROM ProcessRule WHERE process_id = ?"
                                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                                try {
                                    val _argIndex: Int = 1
                                    _stmt.bindLong(_argIndex, id)
                                    // The snake_case column names must match the table exactly. A
                                    // missing one throws here, and the statement is still closed
                                    // by the finally block.
                                    val _columnIndexOfProcessId: Int = getColumnIndexOrThrow(_stmt,
                                        "process_id"
                                    )
                                    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                                    val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
                                    val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
                                    val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
                                    val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
                                    val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt,
                                        "start_date"
                                    )
                                    val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
                                    val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt,
                                        "start_time"
                                    )
                                    val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                                    val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
                                    val _columnIndexOfReminder: Int = getColumnIndexOrThrow(_stmt, "reminder")
                                    val _columnIndexOfRepeatRule: Int = getColumnIndexOrThrow(_stmt,
                                        "repeat_rule"
                                    )
                                    val _columnIndexOfExInfo: Int = getColumnIndexOrThrow(_stmt, "ex_info")
                                    val _columnIndexOfProcessType: Int = getColumnIndexOrThrow(_stmt,
                                        "process_type"
                                    )
                                    val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt,
                                        "created_at"
                                    )
                                    val _result: RoomProcessRule?
                                    if (_stmt.step()) {
                                        // Only the first step is taken, so a single rule is mapped
                                        // per call.
                                        val _tmpProcessId: Long = _stmt.getLong(_columnIndexOfProcessId)
                                        val _tmpName: String = _stmt.getText(_columnIndexOfName)
                                        val _tmpIcon: String = _stmt.getText(_columnIndexOfIcon)
                                        val _tmpColor: String = _stmt.getText(_columnIndexOfColor)
                                        val _tmpWeight: Int = _stmt.getLong(_columnIndexOfWeight).toInt()
                                        val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
                                        val _tmpStartDate: Int = _stmt.getLong(_columnIndexOfStartDate).toInt()
                                        val _tmpEndDate: Int = _stmt.getLong(_columnIndexOfEndDate).toInt()
                                        val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
                                        val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
                                        val _tmpInterval: Int = _stmt.getLong(_columnIndexOfInterval).toInt()
                                        // reminder is stored as an integer and read as true for
                                        // any non-zero value.
                                        val _tmpReminder: Boolean = _stmt.getLong(_columnIndexOfReminder).toInt() != 0
                                        val _tmpRepeatRule: String = _stmt.getText(_columnIndexOfRepeatRule)
                                        val _tmpExInfo: String = _stmt.getText(_columnIndexOfExInfo)
                                        val _tmpProcessType: String = _stmt.getText(_columnIndexOfProcessType)
                                        // created_at is the only nullable column of the rule. A
                                        // NULL stays null instead of becoming 0.
                                        val _tmpCreatedAt: Long?
                                        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                                            _tmpCreatedAt = null
                                        } else {
                                            _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                                        }
                                        // Sixteen positional arguments follow the RoomProcessRule
                                        // constructor order. Several neighbours share the Int
                                        // type, so a reordering would still compile.
                                        _result = RoomProcessRule(
                                            _tmpProcessId, _tmpName, _tmpIcon,
                                            _tmpColor, _tmpWeight, _tmpTarget, _tmpStartDate, _tmpEndDate,
                                            _tmpStartTime, _tmpDuration, _tmpInterval, _tmpReminder,
                                            _tmpRepeatRule, _tmpExInfo, _tmpProcessType, _tmpCreatedAt
                                        )
                                    } else {
                                        // null is returned when the process has no rule row.
                                        _result = null
                                    }
                                    return _result
                                } finally {
                                    _stmt.close()
                                }
                            }
                        } else {
                            // Index 15 clears the ProcessTargetRecord rows that the default branch
                            // lists for the same process_id.
                            val id: Long = this.rowKey
                            val _cntStmt = p1 as SQLiteConnection
                            val _sql: String = "DELETE FROM ProcessTargetRecord WHERE process_id = ?"
                            val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                            try {
                                val _argIndex: Int = 1
                                _stmt.bindLong(_argIndex, id)
                                // Stepping once runs the delete. Because the result is Unit,
                                // callers cannot tell whether any row was removed.
                                _stmt.step()
                                return Unit
                            } finally {
                                _stmt.close()
                            }
                        }
                    } else {
                        // Index 12 removes every TaskRecord of the habit, whatever its status.
                        // Index 13 can count those rows beforehand.
                        val id: Long = this.rowKey
                        val _cntStmt = p1 as SQLiteConnection
                        val _sql: String = "DELETE FROM TaskRecord WHERE habitID = ?"
                        val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                        try {
                            val _argIndex: Int = 1
                            _stmt.bindLong(_argIndex, id)
                            _stmt.step()
                            return Unit
                        } finally {
                            _stmt.close()
                        }
                    }
                } else {
                    // Index 10 differs from index 9 only by the literal "status = 1" in the WHERE
                    // clause. The filter value is fixed in the SQL, not bound.
                    val id: Long = this.rowKey
                    val _cntStmt = p1 as SQLiteConnection
                    val _sql: String = "SELECT * FROM TaskRecord WHERE habitID = ? AND status = 1"
                    val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                    try {
                        var _argIndex: Int = 1
                        _stmt.bindLong(_argIndex, id)
                        // The same fifteen column names as in index 9 must all exist, since SELECT
                        // * is mapped by name.
                        val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
                        val _columnIndexOfHabitTypeID: Int =
                            getColumnIndexOrThrow(_stmt, "habitTypeID")
                        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
                        val _columnIndexOfStatus: Int =
                            getColumnIndexOrThrow(_stmt, "status")
                        val _columnIndexOfSublistFinishedIDs: Int =
                            getColumnIndexOrThrow(_stmt, "sublistFinishedIDs")
                        val _columnIndexOfSublistIDs: Int =
                            getColumnIndexOrThrow(_stmt, "sublistIDs")
                        val _columnIndexOfStartTime: Int =
                            getColumnIndexOrThrow(_stmt, "startTime")
                        val _columnIndexOfDuration: Int =
                            getColumnIndexOrThrow(_stmt, "duration")
                        val _columnIndexOfTarget: Int =
                            getColumnIndexOrThrow(_stmt, "target")
                        val _columnIndexOfProgress: Int =
                            getColumnIndexOrThrow(_stmt, "progress")
                        val _columnIndexOfUpdateTime: Int =
                            getColumnIndexOrThrow(_stmt, "updateTime")
                        val _columnIndexOfVersion: Int =
                            getColumnIndexOrThrow(_stmt, "version")
                        val _columnIndexOfGoalUnit: Int =
                            getColumnIndexOrThrow(_stmt, "goalUnit")
                        val _columnIndexOfGoalTarget: Int =
                            getColumnIndexOrThrow(_stmt, "goalTarget")
                        val _columnIndexOfGoalProcess: Int =
                            getColumnIndexOrThrow(_stmt, "goalProcess")
                        val _columnIndexOfGoalType: Int =
                            getColumnIndexOrThrow(_stmt, "goalType")
                        val _result: MutableList<RoomHabitRecord> = ArrayList<RoomHabitRecord>()
                        // Every row returned already has status 1, yet status is still read from
                        // the row, not assumed.
                        while (_stmt.step()) {
                            val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
                            val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
                            val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
                            val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
                            val _tmpSublistFinishedIDs: String =
                                _stmt.getText(_columnIndexOfSublistFinishedIDs)
                            val _tmpSublistIDs: String = _stmt.getText(_columnIndexOfSublistIDs)
                            val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
                            val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
                            val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
                            val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
                            val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
                            val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
                            // As in index 9, only goalUnit and goalType may be null.
                            val _tmpGoalUnit: String?
                            if (_stmt.isNull(_columnIndexOfGoalUnit)) {
                                _tmpGoalUnit = null
                            } else {
                                _tmpGoalUnit = _stmt.getText(_columnIndexOfGoalUnit)
                            }
                            val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
                            val _tmpGoalProcess: Int =
                                _stmt.getLong(_columnIndexOfGoalProcess).toInt()
                            val _tmpGoalType: String?
                            if (_stmt.isNull(_columnIndexOfGoalType)) {
                                _tmpGoalType = null
                            } else {
                                _tmpGoalType = _stmt.getText(_columnIndexOfGoalType)
                            }
                            _result.add(
                                RoomHabitRecord(
                                    _tmpHabitID, _tmpHabitTypeID,
                                    _tmpDay, _tmpStatus, _tmpSublistFinishedIDs, _tmpSublistIDs,
                                    _tmpStartTime, _tmpDuration, _tmpTarget, _tmpProgress,
                                    _tmpUpdateTime, _tmpVersion, _tmpGoalUnit, _tmpGoalTarget,
                                    _tmpGoalProcess, _tmpGoalType
                                )
                            )
                        }
                        // An empty list means the habit has no record with status 1.
                        return _result
                    } finally {
                        _stmt.close()
                    }
                }
            } else {
                // Index 8 counts only records with status 1, for example 2 when a habit has two
                // such records among five.
                val id: Long = this.rowKey
                val _cntStmt = p1 as SQLiteConnection
                val _sql: String = "SELECT COUNT(*) FROM TaskRecord WHERE habitID = ? AND status = 1"
                val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, id)
                    val _result: Int
                    // COUNT(*) gives one row even when nothing matches, so the result is 0 through
                    // the value read, not through the else branch.
                    if (_stmt.step()) {
                        _result = _stmt.getLong(0).toInt()
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        } else {
            // Index 1 is the final else of the first "!=" test and lists a process's rule actions.
            val id: Long = this.rowKey
            val _cntStmt = p1 as SQLiteConnection
            // ORDER BY action_id returns the actions in ascending id order, with rows whose id is
            // NULL sorted first by SQLite.
            val _sql: String = "SELECT * FROM ProcessRuleAction WHERE process_id = ? ORDER BY action_id"
            val _stmt: SQLiteStatement = _cntStmt.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfActionId: Int = getColumnIndexOrThrow(_stmt, "action_id")
                val _columnIndexOfProcessId: Int = getColumnIndexOrThrow(_stmt, "process_id")
                val _columnIndexOfActionType: Int = getColumnIndexOrThrow(_stmt, "action_type")
                val _columnIndexOfData: Int = getColumnIndexOrThrow(_stmt, "data")
                val _result: MutableList<RoomProcessRuleAction> = ArrayList<RoomProcessRuleAction>()
                while (_stmt.step()) {
                    // action_id may be NULL, so it is null-checked and not read as 0.
                    val _tmpActionId: Long?
                    if (_stmt.isNull(_columnIndexOfActionId)) {
                        _tmpActionId = null
                    } else {
                        _tmpActionId = _stmt.getLong(_columnIndexOfActionId)
                    }
                    val _tmpProcessId: Long = _stmt.getLong(_columnIndexOfProcessId)
                    // action_type is narrowed to Int, keeping only the low 32 bits of the stored
                    // value.
                    val _tmpActionType: Int = _stmt.getLong(_columnIndexOfActionType).toInt()
                    val _tmpData: String = _stmt.getText(_columnIndexOfData)
                    _result.add(
                        RoomProcessRuleAction(
                            _tmpActionId,
                            _tmpProcessId,
                            _tmpActionType,
                            _tmpData
                        )
                    )
                }
                // A process with no actions returns an empty list. The statement is closed by the
                // finally block after the list is complete.
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
