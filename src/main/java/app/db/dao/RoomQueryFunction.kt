/*
 * Runs one of many small jobs behind a single `Function1`, chosen by the integer `variant` passed
 * to the constructor. Most variants take a `SQLiteConnection`, prepare one fixed SQL statement,
 * map its rows into lists, counts or optional values, and close the statement before returning.
 * The delete variants also read the connection's changed-row count. The rest are small UI or value
 * lambdas: negating an `Int`, tweaking a `GraphicsLayerScope`, returning a grid span, reading a
 * field, or building a `TextView`. The instance holds no state beyond `variant`, so one instance
 * can be called repeatedly, but each call must get the argument type its variant casts to.
 */
package app.db.dao

import android.content.Context
import android.widget.TextView
import app.debug.ServerAddressDialog
import graphics.Color2
import graphics.ColorUtils
import life.enerjoy.alarm.app.track.EventTracker
import life.enerjoy.alarm.main.library.motivation.MotivationThemeDialog
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.view.ToolbarView
import motivation.MotivationTheme
import navigation.NavigationClickListener
import ui.wheel.WheelPickerView
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import stats.StatTaskData

// One callback class shared by many call sites; the variant picks which query or lambda body runs.
class RoomQueryFunction(@JvmField val variant: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts `p1` to the type its variant expects, so a mismatched argument fails with
     * `ClassCastException` before any work is done. Branches whose helper returns nothing yield
     * `Unit`, because `Function1<Any?, Any?>` must return a value.
     */
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                // The pattern for each query variant is: prepare on the caller's connection, let a
                // reader step through the rows, then close the statement in `finally`, so it is
                // released even when column lookup or reading throws. The connection itself is
                // left open; it belongs to the caller.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM TimerTag ORDER BY add_time DESC")
                try {
                    readTimerTags(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // `MIN` over an empty table still returns one row holding `NULL`, so `step()` is
                // true there too. The result for an empty table then comes from `getLong` on a
                // `NULL` column, not from the `else` branch of `readMinTimerDay`.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT MIN(day) FROM TimerRecord")
                try {
                    readMinTimerDay(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            // Variants 2 and 3 both map n to -n, for example 5 to -5 and -3 to 3. `Int.MIN_VALUE`
            // wraps back to itself, because its negation does not fit in an `Int`.
            2 -> negate(p1 as Int)
            3 -> negateValue(p1 as Int)
            4 -> {
                // Sets the graphics layer to clip its drawing to the layer bounds; the lambda's
                // result is `Unit`.
                clipLayer(p1 as GraphicsLayerScope)
                Unit
            }
            5 -> {
                // Turns the layer a half-turn about its Z axis, so content drawn in it appears
                // upside down.
                rotateLayer(p1 as GraphicsLayerScope)
                Unit
            }
            // Returns the pair's first element as `Any?`, whatever its type, including `null`.
            6 -> pairFirst(p1 as Pair<*, *>)
            7 -> {
                ignoreWheelPicker(p1 as WheelPickerView)
                Unit
            }
            // Every grid item this lambda is used for gets a span of 2 cells, whatever the scope
            // reports.
            8 -> fullLineSpan(p1 as LazyGridItemSpanScope)
            9 -> themeKeyOf(p1 as MotivationTheme)
            10 -> {
                configureServer(p1 as String)
                Unit
            }
            11 -> {
                ignoreToolbar(p1 as ToolbarView)
                Unit
            }
            12 -> createClickMeView(p1 as Context)
            13 -> {
                ignoreTextView(p1 as TextView)
                Unit
            }
            14 -> {
                // `COUNT(*)` without `GROUP BY` always yields exactly one row, even for an empty
                // table, so the result is 0 rather than missing.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT COUNT(*) FROM Action")
                try {
                    readActionCount(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            15 -> {
                // Rows come back with the highest `weight` first; rows with equal weight have no
                // defined order among themselves.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM TaskList ORDER BY weight DESC")
                try {
                    readHabits(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            16 -> {
                // The inner join counts only `TaskRecord` rows whose `habitID` matches a
                // `TaskList` row. Records left behind after their list row is gone are not
                // counted.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT COUNT(*) FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID")
                try {
                    readRecordCount(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            17 -> {
                // Status 2 rows are dropped first. Then for each day the `CASE` adds 1 for every
                // remaining row whose status is not 1, and `HAVING` keeps only days where that sum
                // is 0. For example, statuses 1,1,2 on one day give sum 0, so the day is kept;
                // statuses 1,0 give 1, so the day is dropped. `TaskRecord.*` with `GROUP BY day`
                // yields one row per kept day, with values SQLite takes from one of that day's
                // records.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM (SELECT TaskRecord.* FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE status <> 2 GROUP BY day HAVING SUM(case when status = 1 then 0 else 1 end) = 0)")
                try {
                    readAllDoneDayRecords(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            18 -> {
                // With no `ORDER BY`, SQLite makes no promise about row order.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT * FROM Sublist")
                try {
                    readSublists(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            19 -> {
                // `DISTINCT` collapses several status-1 records on the same day into a single day
                // value.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT DISTINCT day FROM TaskRecord WHERE status = 1")
                try {
                    readDoneDays(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            20 -> {
                // The `WHERE` test on `TaskList.name` removes records that found no list row in
                // the `LEFT JOIN`, so it behaves like an inner join. Rows are grouped per habit,
                // and the habit with most status-1 records comes first. For example, habit A with
                // 3 done records and habit B with 1 give A (3), then B (1).
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT TaskList.habitID, TaskList.name, TaskList.icon, COUNT(*) AS doneCount FROM TaskRecord LEFT JOIN TaskList ON TaskRecord.habitID = TaskList.habitID WHERE TaskList.name IS NOT NULL AND TaskRecord.status = 1 GROUP BY TaskList.habitID, TaskList.name ORDER BY doneCount DESC")
                try {
                    readTaskStats(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            21 -> {
                // The `?` placeholder is not bound here; `readRecordsOfType` binds it before the
                // first `step()`, which it must, since an unbound parameter reads as `NULL` and
                // matches nothing.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT TaskRecord.*, TaskList.habitTypeID FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE TaskList.habitTypeID = ?")
                try {
                    readRecordsOfType(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            22 -> {
                // `MAX` returns one row holding `NULL` when `TaskList` is empty; `readMaxWeight`
                // turns that into `null` instead of a number.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT MAX(weight) FROM TaskList")
                try {
                    readMaxWeight(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            23 -> {
                // A `DELETE` without `WHERE` removes every row of the table. The connection goes
                // to the helper so it can read the changed-row count after the step, and the
                // helper, not this branch, closes the statement.
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                deleteTaskReminders(_connection, _connection.prepare("DELETE FROM TaskReminder"))
            }
            24 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                deleteTaskLists(_connection, _connection.prepare("DELETE FROM TaskList"))
            }
            25 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                deleteSublists(_connection, _connection.prepare("DELETE FROM Sublist"))
            }
            26 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                deleteTaskRecords(_connection, _connection.prepare("DELETE FROM TaskRecord"))
            }
            27 -> {
                val _connection: SQLiteConnection = p1 as SQLiteConnection
                deleteTaskTags(_connection, _connection.prepare("DELETE FROM TaskTag"))
            }
            28 -> {
                // Same join as variant 16, but counting only records with status 1.
                val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare("SELECT COUNT(*) FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE TaskRecord.status = 1")
                try {
                    readDoneRecordCount(_stmt)
                } finally {
                    _stmt.close()
                }
            }
            else -> habitStartTime(p1 as RoomHabit)
        }
    }

    /**
     * Column positions are looked up by name once, before the loop; `getColumnIndexOrThrow` throws
     * if the result set has no such column. Each row becomes one `RoomTimerTag`, and the list
     * keeps the query's newest-first `add_time` order.
     */
    private fun readTimerTags(_stmt: SQLiteStatement): ArrayList<RoomTimerTag> {
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfAddTime: Int = getColumnIndexOrThrow(_stmt, "add_time")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _result: ArrayList<RoomTimerTag> = ArrayList<RoomTimerTag>()
        while (_stmt.step()) {
            // `version` is stored as a 64-bit integer and narrowed to `Int`; `getText` is used for
            // `tag` without a null check, so that column is read as non-null.
            val _item: RoomTimerTag = RoomTimerTag(_stmt.getText(_columnIndexOfTag), _stmt.getLong(_columnIndexOfAddTime),
                    _stmt.getLong(_columnIndexOfVersion).toInt())
            _result.add(_item)
        }
        return _result
    }

    /**
     * Returns the first column of the single result row as an `Int`, or 0 when the statement
     * yields no row at all.
     */
    private fun readMinTimerDay(_stmt: SQLiteStatement): Int {
        val _result: Int
        if (_stmt.step()) {
            val _tmp: Long = _stmt.getLong(0)
            // `toInt()` keeps the low 32 bits, so a stored value above `Int.MAX_VALUE` would come
            // back as a different number.
            _result = _tmp.toInt()
        } else {
            _result = 0
        }
        return _result
    }

    private fun negate(it: Int): Int {
        return -it
    }

    private fun negateValue(it: Int): Int {
        return -it
    }

    private fun clipLayer(it: GraphicsLayerScope) {
        it.clip = true
    }

    private fun rotateLayer(it: GraphicsLayerScope) {
        it.rotationZ = 180.0f
    }

    private fun pairFirst(it: Pair<*, *>): Any? {
        return it.first
    }

    private fun ignoreWheelPicker(it: WheelPickerView) {
    }

    private fun fullLineSpan(it: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }

    private fun themeKeyOf(it: MotivationTheme): String {
        return it.themeKey
    }

    private fun configureServer(it: String) {
        EventTracker.configureServer(it)
    }

    private fun ignoreToolbar(it: ToolbarView) {
    }

    /**
     * Builds a 14 sp `TextView` labelled "Click me", in the primary text color resolved through
     * `ColorUtils`. Its click listener is a `NavigationClickListener` given the same context and
     * the number 17, passed unchanged.
     */
    private fun createClickMeView(it: Context): TextView {
        val view: TextView = TextView(it)
        view.setText("Click me")
        view.setTextColor(ColorUtils.getColor(Color2.textPrimary))
        view.setTextSize(14.0f)
        view.setOnClickListener(NavigationClickListener(it, 17))
        return view
    }

    private fun ignoreTextView(it: TextView) {
    }

    /**
     * One-row count reader for variant 14. Because `COUNT(*)` always yields a row, the `else` 0 is
     * reached only if the statement produces none.
     */
    private fun readActionCount(_stmt: SQLiteStatement): Int {
        val _result: Int
        if (_stmt.step()) {
            val _tmp: Long = _stmt.getLong(0)
            _result = _tmp.toInt()
        } else {
            _result = 0
        }
        return _result
    }

    /**
     * Maps every `TaskList` row to a `RoomHabit`, looking up all twenty columns by name first, so
     * a renamed or missing column fails before any row is read. Only `goalType` and `goalUnit` are
     * treated as nullable; every other text column is read without a null check.
     */
    private fun readHabits(_stmt: SQLiteStatement): ArrayList<RoomHabit> {
        val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
        val _columnIndexOfHabitTypeID: Int = getColumnIndexOrThrow(_stmt, "habitTypeID")
        val _columnIndexOfOriginID: Int = getColumnIndexOrThrow(_stmt, "originID")
        val _columnIndexOfSubTaskIDs: Int = getColumnIndexOrThrow(_stmt, "subTaskIDs")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfRepeatConfig: Int = getColumnIndexOrThrow(_stmt, "repeatConfig")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfWeight: Int = getColumnIndexOrThrow(_stmt, "weight")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfGoalSwitch: Int = getColumnIndexOrThrow(_stmt, "goalSwitch")
        val _columnIndexOfGoalType: Int = getColumnIndexOrThrow(_stmt, "goalType")
        val _columnIndexOfGoalUnit: Int = getColumnIndexOrThrow(_stmt, "goalUnit")
        val _columnIndexOfGoalTarget: Int = getColumnIndexOrThrow(_stmt, "goalTarget")
        val _result: ArrayList<RoomHabit> = ArrayList<RoomHabit>()
        while (_stmt.step()) {
            val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
            val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
            val _tmpOriginID: Long = _stmt.getLong(_columnIndexOfOriginID)
            val _tmpSubTaskIDs: String = _stmt.getText(_columnIndexOfSubTaskIDs)
            // Date, time, duration and weight columns are narrowed from `Long` to `Int`;
            // `habitID`, `originID` and `updateTime` stay `Long`.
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
            val _tmpGoalSwitch: Int = _stmt.getLong(_columnIndexOfGoalSwitch).toInt()
            // `isNull` is checked before `getText` so a SQL `NULL` becomes Kotlin `null` rather
            // than being read as text.
            val _tmpGoalTypeStatement: String? = if (_stmt.isNull(_columnIndexOfGoalType)) null else _stmt.getText(_columnIndexOfGoalType)
            val _tmpGoalUnitStatement: String? = if (_stmt.isNull(_columnIndexOfGoalUnit)) null else _stmt.getText(_columnIndexOfGoalUnit)
            val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
            // `goalSwitch` is stored as an integer and becomes a `Boolean`: 0 gives `false`, and
            // any other value, such as 1 or -1, gives `true`.
            val _item: RoomHabit = RoomHabit(_tmpHabitID, _tmpHabitTypeID, _tmpOriginID, _tmpSubTaskIDs, _tmpStartDate, _tmpEndDate, _tmpRepeatConfig, _tmpTags, _tmpStartTime, _tmpDuration, _tmpIcon, _tmpName, _tmpColor, _tmpWeight, _tmpUpdateTime, _tmpVersion, _tmpGoalSwitch != 0, _tmpGoalTypeStatement, _tmpGoalUnitStatement, _tmpGoalTarget)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Reads the single `COUNT(*)` value of variant 16, with 0 used only when no row is produced.
     */
    private fun readRecordCount(_stmt: SQLiteStatement): Int {
        val _result: Int
        if (_stmt.step()) {
            val _tmp: Long = _stmt.getLong(0)
            _result = _tmp.toInt()
        } else {
            _result = 0
        }
        return _result
    }

    /**
     * Maps each per-day row from variant 17 into a `RoomHabitRecord`. `habitTypeID` must exist in
     * the result columns, or `getColumnIndexOrThrow` throws before the loop. Only `goalUnit` and
     * `goalType` may be `null`.
     */
    private fun readAllDoneDayRecords(_stmt: SQLiteStatement): ArrayList<RoomHabitRecord> {
        val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
        val _columnIndexOfHabitTypeID: Int = getColumnIndexOrThrow(_stmt, "habitTypeID")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSublistFinishedIDs: Int = getColumnIndexOrThrow(_stmt, "sublistFinishedIDs")
        val _columnIndexOfSublistIDs: Int = getColumnIndexOrThrow(_stmt, "sublistIDs")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfGoalUnit: Int = getColumnIndexOrThrow(_stmt, "goalUnit")
        val _columnIndexOfGoalTarget: Int = getColumnIndexOrThrow(_stmt, "goalTarget")
        val _columnIndexOfGoalProcess: Int = getColumnIndexOrThrow(_stmt, "goalProcess")
        val _columnIndexOfGoalType: Int = getColumnIndexOrThrow(_stmt, "goalType")
        val _result: ArrayList<RoomHabitRecord> = ArrayList<RoomHabitRecord>()
        while (_stmt.step()) {
            val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
            val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
            val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
            val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpSublistFinishedIDs: String = _stmt.getText(_columnIndexOfSublistFinishedIDs)
            val _tmpSublistIDs: String = _stmt.getText(_columnIndexOfSublistIDs)
            val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
            val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
            val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
            val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
            val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
            val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
            val _tmpGoalUnitStatement: String? = if (_stmt.isNull(_columnIndexOfGoalUnit)) null else _stmt.getText(_columnIndexOfGoalUnit)
            val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
            val _tmpGoalProcess: Int = _stmt.getLong(_columnIndexOfGoalProcess).toInt()
            val _tmpGoalTypeStatement: String? = if (_stmt.isNull(_columnIndexOfGoalType)) null else _stmt.getText(_columnIndexOfGoalType)
            val _item: RoomHabitRecord = RoomHabitRecord(_tmpHabitID, _tmpHabitTypeID, _tmpDay, _tmpStatus, _tmpSublistFinishedIDs, _tmpSublistIDs, _tmpStartTime, _tmpDuration, _tmpTarget, _tmpProgress, _tmpUpdateTime, _tmpVersion, _tmpGoalUnitStatement, _tmpGoalTarget, _tmpGoalProcess, _tmpGoalTypeStatement)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Each `Sublist` row becomes a `RoomSublist` built from `id`, `content` and `updateTime`;
     * `content` is read as non-null text.
     */
    private fun readSublists(_stmt: SQLiteStatement): ArrayList<RoomSublist> {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: ArrayList<RoomSublist> = ArrayList<RoomSublist>()
        while (_stmt.step()) {
            val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
            val _tmpContent: String = _stmt.getText(_columnIndexOfContent)
            val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
            // Passed by name, updateTime before content.
            val _item: RoomSublist = RoomSublist(_tmpId, _tmpUpdateTime, _tmpContent)
            _result.add(_item)
        }
        return _result
    }

    /**
     * The query selects a single column, so the day is read by position 0 instead of by name. The
     * list holds one entry per distinct completed day.
     */
    private fun readDoneDays(_stmt: SQLiteStatement): ArrayList<Int> {
        val _result: ArrayList<Int> = ArrayList<Int>()
        while (_stmt.step()) {
            val _tmp: Int = _stmt.getLong(0).toInt()
            _result.add(_tmp)
        }
        return _result
    }

    /**
     * Columns are read by position 0..3, matching the SELECT list of variant 20. The arguments are
     * passed by name, doneCount first.
     */
    private fun readTaskStats(_stmt: SQLiteStatement): ArrayList<StatTaskData> {
        val _result: ArrayList<StatTaskData> = ArrayList<StatTaskData>()
        while (_stmt.step()) {
            // `name` cannot be `NULL` here because the query filters it out; `icon` has no such
            // filter but is still read with `getText`.
            val _tmpHabitID: Long = _stmt.getLong(0)
            val _tmpName: String = _stmt.getText(1)
            val _tmpIcon: String = _stmt.getText(2)
            val _tmpDoneCount: Int = _stmt.getLong(3).toInt()
            val _item: StatTaskData = StatTaskData(doneCount = _tmpDoneCount, habitID = _tmpHabitID, name = _tmpName, icon = _tmpIcon)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Same row mapping as `readAllDoneDayRecords`, but first fills the statement's only parameter.
     * Parameters are numbered from 1 in SQLite, so index 1 is the `?` in the `WHERE` clause of
     * variant 21.
     */
    private fun readRecordsOfType(_stmt: SQLiteStatement): ArrayList<RoomHabitRecord> {
        // The statement is freshly prepared on every call, so this bind runs each time, and the
        // filter value is the same literal on every run.
        _stmt.bindText(1, "Habit_1_0008")
        val _columnIndexOfHabitID: Int = getColumnIndexOrThrow(_stmt, "habitID")
        val _columnIndexOfHabitTypeID: Int = getColumnIndexOrThrow(_stmt, "habitTypeID")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSublistFinishedIDs: Int = getColumnIndexOrThrow(_stmt, "sublistFinishedIDs")
        val _columnIndexOfSublistIDs: Int = getColumnIndexOrThrow(_stmt, "sublistIDs")
        val _columnIndexOfStartTime: Int = getColumnIndexOrThrow(_stmt, "startTime")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfTarget: Int = getColumnIndexOrThrow(_stmt, "target")
        val _columnIndexOfProgress: Int = getColumnIndexOrThrow(_stmt, "progress")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfGoalUnit: Int = getColumnIndexOrThrow(_stmt, "goalUnit")
        val _columnIndexOfGoalTarget: Int = getColumnIndexOrThrow(_stmt, "goalTarget")
        val _columnIndexOfGoalProcess: Int = getColumnIndexOrThrow(_stmt, "goalProcess")
        val _columnIndexOfGoalType: Int = getColumnIndexOrThrow(_stmt, "goalType")
        val _result: ArrayList<RoomHabitRecord> = ArrayList<RoomHabitRecord>()
        while (_stmt.step()) {
            val _tmpHabitID: Long = _stmt.getLong(_columnIndexOfHabitID)
            val _tmpHabitTypeID: String = _stmt.getText(_columnIndexOfHabitTypeID)
            val _tmpDay: Int = _stmt.getLong(_columnIndexOfDay).toInt()
            val _tmpStatus: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
            val _tmpSublistFinishedIDs: String = _stmt.getText(_columnIndexOfSublistFinishedIDs)
            val _tmpSublistIDs: String = _stmt.getText(_columnIndexOfSublistIDs)
            val _tmpStartTime: Int = _stmt.getLong(_columnIndexOfStartTime).toInt()
            val _tmpDuration: Int = _stmt.getLong(_columnIndexOfDuration).toInt()
            val _tmpTarget: Int = _stmt.getLong(_columnIndexOfTarget).toInt()
            val _tmpProgress: Int = _stmt.getLong(_columnIndexOfProgress).toInt()
            val _tmpUpdateTime: Long = _stmt.getLong(_columnIndexOfUpdateTime)
            val _tmpVersion: Int = _stmt.getLong(_columnIndexOfVersion).toInt()
            val _tmpGoalUnitStatement: String? = if (_stmt.isNull(_columnIndexOfGoalUnit)) null else _stmt.getText(_columnIndexOfGoalUnit)
            val _tmpGoalTarget: Int = _stmt.getLong(_columnIndexOfGoalTarget).toInt()
            val _tmpGoalProcess: Int = _stmt.getLong(_columnIndexOfGoalProcess).toInt()
            val _tmpGoalTypeStatement: String? = if (_stmt.isNull(_columnIndexOfGoalType)) null else _stmt.getText(_columnIndexOfGoalType)
            val _item: RoomHabitRecord = RoomHabitRecord(_tmpHabitID, _tmpHabitTypeID, _tmpDay, _tmpStatus, _tmpSublistFinishedIDs, _tmpSublistIDs, _tmpStartTime, _tmpDuration, _tmpTarget, _tmpProgress, _tmpUpdateTime, _tmpVersion, _tmpGoalUnitStatement, _tmpGoalTarget, _tmpGoalProcess, _tmpGoalTypeStatement)
            _result.add(_item)
        }
        return _result
    }

    /**
     * Returns `null` when there is no row or the single value is `NULL`, which `MAX` gives for an
     * empty table. For weights 3 and 7, the result is 7.
     */
    private fun readMaxWeight(_stmt: SQLiteStatement): Int? {
        val _result: Int?
        if (_stmt.step() && !_stmt.isNull(0)) {
            val _tmp: Long = _stmt.getLong(0)
            _result = _tmp.toInt()
        } else {
            _result = null
        }
        return _result
    }

    /**
     * A single step() runs the DELETE. The result is what getTotalChangedRows reports for the connection after
     * that step, and the finally closes the statement even when step() or getTotalChangedRows throws.
     */
    private fun deleteTaskReminders(_connection: SQLiteConnection, _stmt: SQLiteStatement): Int {
        try {
            _stmt.step()
            return androidx.room.util.getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same step, count and close sequence as `deleteTaskReminders`, applied to the `DELETE` on
     * `TaskList` from variant 24.
     */
    private fun deleteTaskLists(_connection: SQLiteConnection, _stmt: SQLiteStatement): Int {
        try {
            _stmt.step()
            return androidx.room.util.getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same step, count and close sequence, for the `Sublist` delete of variant 25.
     */
    private fun deleteSublists(_connection: SQLiteConnection, _stmt: SQLiteStatement): Int {
        try {
            _stmt.step()
            return androidx.room.util.getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same step, count and close sequence, for the `TaskRecord` delete of variant 26.
     */
    private fun deleteTaskRecords(_connection: SQLiteConnection, _stmt: SQLiteStatement): Int {
        try {
            _stmt.step()
            return androidx.room.util.getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Same step, count and close sequence, for the `TaskTag` delete of variant 27.
     */
    private fun deleteTaskTags(_connection: SQLiteConnection, _stmt: SQLiteStatement): Int {
        try {
            _stmt.step()
            return androidx.room.util.getTotalChangedRows(_connection)
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the single count from variant 28, the number of joined records with status 1; 0 is the
     * fallback only when no row is returned.
     */
    private fun readDoneRecordCount(_stmt: SQLiteStatement): Int {
        val _result: Int
        if (_stmt.step()) {
            val _tmp: Long = _stmt.getLong(0)
            _result = _tmp.toInt()
        } else {
            _result = 0
        }
        return _result
    }

    /**
     * The fallback lambda of `invoke`; it returns the habit's `startTime` as stored, with no
     * conversion.
     */
    private fun habitStartTime(it: RoomHabit): Int {
        return it.startTime
    }
}
