/*
 * Packs twenty-four small actions behind one Function1 entry point. invoke switches on the fixed
 * type code and applies the stored value to the single argument it gets. Most branches take an
 * open SQLiteConnection, bind value into a prepared query over habit, record, push or info tables,
 * map the rows into entity objects and close the statement before returning. The rest build
 * IntOffsets, draw a gradient, start an animation, show a toast or dialog, write a run of indices,
 * or back-fill habit records. Both value and type are read-only, so an instance repeats the same
 * action on every call, and the argument must already be the type its branch casts to.
 */
package alarm.habit.edit

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.Toast
import animation.DrinkDetailFragment
import appcontext.ContextProvider
import batch.BatchWriter
import app.calendar.AnimatedView
import app.calendar.AnimatorUpdateHandler
import app.compat.Bundles
import app.util3.DateUtils
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import graphics.BrushSpec
import graphics.Color2
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.push.db.RoomPush
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import app.prefs.PrefsEditor
import androidx.compose.ui.unit.IntOffset
import R.CountHolder
import app.dialog.BaseDialogFragment
import androidx.compose.ui.unit.Density
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.compose.foundation.lazy.LazyListState
import sqlite.bindLong

// type 값에 따라 여러 람다 본문 중 하나를 실행하며, value 는 캡처된 인자로 쓰인다.
class DbQueryFunction(val value: Int, val type: Int) : Function1<Any?, Any?> {

    /**
     * Builds the type-5 instance, which writes a run of consecutive indices into a BatchWriter
     * starting at value.
     */
    constructor(owner: LazyListState, value: Int) : this(value, 5)

    /**
     * Reads every TaskList row whose endDate is on or after value, or equals 0, sorted from
     * highest to lowest weight, and maps each row into a RoomHabit; type 19 calls it. Returns an
     * empty list when nothing matches. Keeping endDate 0 matches fillMissingRecords, which treats
     * 0 as no end date.
     */
    private fun loadTaskHabits(arg: Any?): Any {
        val conn = arg as SQLiteConnection
        // endDate = 0 is a separate condition because a 0 end would otherwise fail endDate >=
        // value for any positive value and drop open-ended habits.
        val stmt = conn.prepare("SELECT * FROM TaskList WHERE (endDate >= ? OR endDate = 0) ORDER BY weight DESC")
        try {
            // value fills the only placeholder; for value 19000 a habit ending on 18999 is
            // excluded, while one ending on 19000 or on 0 is kept.
            stmt.bindLong(1, this.value.toLong())
            // Column positions are looked up by name once, before stepping, so the mapping does
            // not depend on the column order of SELECT *; a missing column makes
            // getColumnIndexOrThrow throw before any row is read.
            val _columnIndexOfHabitID = getColumnIndexOrThrow(stmt,"habitID")
            val _columnIndexOfHabitTypeID = getColumnIndexOrThrow(stmt,"habitTypeID")
            val _columnIndexOfOriginID = getColumnIndexOrThrow(stmt,"originID")
            val _columnIndexOfSubTaskIDs = getColumnIndexOrThrow(stmt,"subTaskIDs")
            val _columnIndexOfStartDate = getColumnIndexOrThrow(stmt,"startDate")
            val _columnIndexOfEndDate = getColumnIndexOrThrow(stmt,"endDate")
            val _columnIndexOfRepeatConfig = getColumnIndexOrThrow(stmt,"repeatConfig")
            val _columnIndexOfTags = getColumnIndexOrThrow(stmt,"tags")
            val _columnIndexOfStartTime = getColumnIndexOrThrow(stmt,"startTime")
            val _columnIndexOfDuration = getColumnIndexOrThrow(stmt,"duration")
            val _columnIndexOfIcon = getColumnIndexOrThrow(stmt,"icon")
            val _columnIndexOfName = getColumnIndexOrThrow(stmt,"name")
            val _columnIndexOfColor = getColumnIndexOrThrow(stmt,"color")
            val _columnIndexOfWeight = getColumnIndexOrThrow(stmt,"weight")
            val _columnIndexOfUpdateTime = getColumnIndexOrThrow(stmt,"updateTime")
            val _columnIndexOfVersion = getColumnIndexOrThrow(stmt,"version")
            val _columnIndexOfGoalSwitch = getColumnIndexOrThrow(stmt,"goalSwitch")
            val _columnIndexOfGoalType = getColumnIndexOrThrow(stmt,"goalType")
            val _columnIndexOfGoalUnit = getColumnIndexOrThrow(stmt,"goalUnit")
            val _columnIndexOfGoalTarget = getColumnIndexOrThrow(stmt,"goalTarget")
            val _result = mutableListOf<RoomHabit>()
            // Each step() call advances one row and returns false after the last, so the list
            // keeps the weight order the query produced.
            while (stmt.step()) {
                val _item: RoomHabit
                val _tmpHabitID: Long
                _tmpHabitID = stmt.getLong(_columnIndexOfHabitID)
                val _tmpHabitTypeID: String
                _tmpHabitTypeID = stmt.getText(_columnIndexOfHabitTypeID)
                val _tmpOriginID: Long
                _tmpOriginID = stmt.getLong(_columnIndexOfOriginID)
                val _tmpSubTaskIDs: String
                _tmpSubTaskIDs = stmt.getText(_columnIndexOfSubTaskIDs)
                val _tmpStartDate: Int
                // Integer columns come back as Long and are narrowed with toInt, which keeps only
                // the low 32 bits if a stored number is outside Int range.
                _tmpStartDate = stmt.getLong(_columnIndexOfStartDate).toInt()
                val _tmpEndDate: Int
                _tmpEndDate = stmt.getLong(_columnIndexOfEndDate).toInt()
                val _tmpRepeatConfig: String
                _tmpRepeatConfig = stmt.getText(_columnIndexOfRepeatConfig)
                val _tmpTags: String
                _tmpTags = stmt.getText(_columnIndexOfTags)
                val _tmpStartTime: Int
                _tmpStartTime = stmt.getLong(_columnIndexOfStartTime).toInt()
                val _tmpDuration: Int
                _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                val _tmpIcon: String
                _tmpIcon = stmt.getText(_columnIndexOfIcon)
                val _tmpName: String
                _tmpName = stmt.getText(_columnIndexOfName)
                val _tmpColor: String
                _tmpColor = stmt.getText(_columnIndexOfColor)
                val _tmpWeight: Int
                _tmpWeight = stmt.getLong(_columnIndexOfWeight).toInt()
                val _tmpUpdateTime: Long
                _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
                val _tmpVersion: Int
                _tmpVersion = stmt.getLong(_columnIndexOfVersion).toInt()
                val _tmpGoalSwitch: Boolean
                // Booleans are stored as integers; any nonzero value reads as true.
                _tmpGoalSwitch = stmt.getLong(_columnIndexOfGoalSwitch).toInt() != 0
                // goalType and goalUnit are the only columns in this mapping that are checked for
                // NULL first; every other column is read straight into a non-null field.
                val _tmpGoalType: String?
                if (stmt.isNull(_columnIndexOfGoalType)) {
                    _tmpGoalType = null
                } else {
                    _tmpGoalType = stmt.getText(_columnIndexOfGoalType)
                }
                val _tmpGoalUnit: String?
                if (stmt.isNull(_columnIndexOfGoalUnit)) {
                    _tmpGoalUnit = null
                } else {
                    _tmpGoalUnit = stmt.getText(_columnIndexOfGoalUnit)
                }
                val _tmpGoalTarget: Int
                _tmpGoalTarget = stmt.getLong(_columnIndexOfGoalTarget).toInt()
                // The arguments follow the RoomHabit constructor order, which here matches the
                // order of the column lookups above.
                _item = RoomHabit(_tmpHabitID, _tmpHabitTypeID, _tmpOriginID, _tmpSubTaskIDs, _tmpStartDate, _tmpEndDate, _tmpRepeatConfig, _tmpTags, _tmpStartTime, _tmpDuration, _tmpIcon, _tmpName, _tmpColor, _tmpWeight, _tmpUpdateTime, _tmpVersion, _tmpGoalSwitch, _tmpGoalType, _tmpGoalUnit, _tmpGoalTarget)
                _result.add(_item)
            }
            // The return value is computed before finally runs, so the statement is closed only
            // after every row has been copied into entities.
            return _result
        } finally {
            // Closing in finally releases the prepared statement even when a lookup or a getter
            // throws partway through the rows.
            stmt.close()
        }
    }

    /**
     * Back-fills habit records up to day value for every habit and advances each habit's stored
     * marker; type 20 calls it. The marker is read per habit from
     * HabitRoutineRepository.preferences and defaults to 0, but the new marker is written through
     * the editor passed in. Example: value 19000, marker 18995, startDate 18990 and endDate 0 give
     * startCheck = max(18990, 18996, 18993) = 18996 and endCheck = min(Int.MAX_VALUE, 19000) =
     * 19000. Days 18996 to 19000 are checked, and 19000 is stored.
     */
    private fun fillMissingRecords(arg: Any?): Unit {
        val props = arg as PrefsEditor
        // Every habit is visited, including ones processed earlier; the per-habit marker decides
        // how much work each one needs.
        val habits = HabitRoutineRepository.getAllHabits()
        for (habit in habits) {
            val habitId = habit.habitID
            val lastRecordDayKey = "last_record_day_$habitId"
            // The key includes the habit ID, so each habit keeps its own marker; a habit that has
            // never been processed reads 0.
            val lastRecordDay = HabitRoutineRepository.preferences
                .getInt(lastRecordDayKey, 0)

            // Skip if already processed past the target day
            if (lastRecordDay > value) continue

            // Determine the start and end check bounds
            val startCheck =
                maxOf(habit.startDate, maxOf(lastRecordDay + 1, 18993))
            // startCheck begins one day after the marker and never before the habit's startDate or
            // the floor 18993. endCheck turns endDate 0 into Int.MAX_VALUE, so an open-ended habit
            // is bounded only by value; otherwise the earlier of endDate and value wins, e.g.
            // endDate 18998 with value 19000 gives 18998.
            val endCheck = minOf(
                if (habit.endDate == 0) Int.MAX_VALUE else habit.endDate,
                value
            )

            // Nothing to fill and nothing to store when the range is empty
            if (startCheck > endCheck) continue

            // Insert a record for every scheduled day in the range
            for (day in startCheck..endCheck) {
                // isCheckedOn decides for each day whether the habit applies, so days it rejects
                // get no record. A second call with the same value finds startCheck one past the
                // stored endCheck, 19001 > 19000, and skips the habit if the earlier marker was
                // saved. The empty-range skip also keeps the marker from moving back, for example
                // from 19000 to 18998, when endDate is earlier than the stored day.
                if (habit.isCheckedOn(day)) {
                    // createRecord builds the record for this day and habit, and the copy replaces
                    // whatever update time it set with 0 on every back-filled record.
                    val record = HabitRoutineRepository.createRecord(day, habit)
                        .copy(updateTime = 0L)
                    // Each record goes straight into the database through the task DAO, while the
                    // marker goes only into the passed editor, so the two updates are separate
                    // writes.
                    HabitRoutineRepository.database.getTaskDao().insertRecordId(record)
                }
            }

            // Remember the last processed day
            props.editor.putInt(lastRecordDayKey, endCheck)
        }
        // Returns Unit so that invoke can pass the result back as Any?.
        return Unit
    }

    /**
     * Dispatches on type and casts p1 to the type the chosen branch expects, so a wrong argument
     * type fails with ClassCastException at that cast. Types 0, 2 and 14 are identical, types 19
     * and 20 hand off to the private helpers, and every other code, negatives included, falls to
     * the ProcessRecord count in the else branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (this.type) {
            0 ->{
                val p1 = p1 as Density
                // IntOffset keeps x in the upper 32 bits and y in the lower 32, so shifting value
                // left by 32 gives x = value and y = 0; value 12 gives IntOffset(12, 0).
                return IntOffset(this.value.toLong() shl 32)
            }
            1 ->{
                val p1 = p1 as Long
                // Compares value with today's index from DateUtils. If today is 19000 and value is
                // 18999, a short toast with screen_not_todays appears and no dialog opens; only an
                // equal index opens the dialog.
                if(DateUtils.getTodayIndex() != this.value){
                    Toast.makeText(ContextProvider.get(), R.string.screen_not_todays, Toast.LENGTH_SHORT).show()
                }
                else {
                    // Opens DrinkDetailFragment through BaseDialogFragment.show2 with a Bundle
                    // that holds entrance = "home".
                    BaseDialogFragment.show2(DrinkDetailFragment(), Bundles.toBundle(Pair("entrance", "home")), 6)

                }
                return Unit
            }
            2 ->{
                val p1 = p1 as Density
                return IntOffset(this.value.toLong() shl 32)
            }
            3 ->{
                // The cast only checks that the argument is an Int; the branch returns value
                // whatever that Int is.
                p1 as Int
                return this.value
            }
            4 ->{
                val conn = p1 as SQLiteConnection
                // Returns at most value rows from AnonymityRecordAction in ascending actionID
                // order; value is the LIMIT count, not a key. Value 0 gives an empty list, and a
                // negative value removes the cap, because SQLite treats a negative LIMIT as no
                // limit.
                val stmt = conn.prepare("SELECT * FROM AnonymityRecordAction ORDER BY actionID LIMIT ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _columnIndexOfActionID = getColumnIndexOrThrow(stmt,"actionID")
                    val _columnIndexOfHabitID = getColumnIndexOrThrow(stmt,"habitID")
                    val _columnIndexOfDay = getColumnIndexOrThrow(stmt,"day")
                    val _columnIndexOfActionType = getColumnIndexOrThrow(stmt,"actionType")
                    val _columnIndexOfData = getColumnIndexOrThrow(stmt,"data")
                    val _result = mutableListOf<RoomRecordAction>()
                    while (stmt.step()) {
                        val _item: RoomRecordAction
                        // actionID may be NULL and then maps to null; the other four columns are
                        // read as non-null.
                        val _tmpActionID: Long?
                        if (stmt.isNull(_columnIndexOfActionID)) {
                            _tmpActionID = null
                        } else {
                            _tmpActionID = stmt.getLong(_columnIndexOfActionID)
                        }
                        val _tmpHabitID: Long
                        _tmpHabitID = stmt.getLong(_columnIndexOfHabitID)
                        val _tmpDay: Int
                        _tmpDay = stmt.getLong(_columnIndexOfDay).toInt()
                        val _tmpActionType: Int
                        _tmpActionType = stmt.getLong(_columnIndexOfActionType).toInt()
                        val _tmpData: String
                        _tmpData = stmt.getText(_columnIndexOfData)
                        // RoomRecordAction takes its arguments in a different order from the
                        // columns: day, actionType, habitID, actionID, data. Keep that order if
                        // columns are added or moved.
                        _item = RoomRecordAction(_tmpDay, _tmpActionType, _tmpHabitID, _tmpActionID, _tmpData)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            5 ->{
                val w = p1 as BatchWriter
                Snapshot.withoutReadObservation {
                // Runs with snapshot read observation switched off, so reading the writer's size
                // here is not reported to the current snapshot's read observer.
                var s = w.size
                var end = this.value
                // -1 means no count was set; 2 is used then
                if (s == -1) s = 2
                // Writes s consecutive indices starting at value. Value 10 with size 3 writes 10,
                // 11 and 12; size -1 becomes 2 and writes 10 and 11; size 0 writes nothing.
                for (i in 0 until s) w.write(end + i)
                }
                return Unit
            }
            6 ->{
                val p1 = p1 as CountHolder
                // Returns how far count exceeds value: count 8 and value 3 give 5, and a count
                // below value gives a negative number.
                return p1.count - this.value
            }
            7 ->{
                val conn = p1 as SQLiteConnection
                // Fetches the push row whose id equals value, or null when no row matches; only
                // the first row is read.
                val stmt = conn.prepare("SELECT * FROM push WHERE id = ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt,"id")
                    val _columnIndexOfRelatedId = getColumnIndexOrThrow(stmt,"relatedId")
                    val _columnIndexOfDailyStartTime = getColumnIndexOrThrow(stmt,"dailyStartTime")
                    val _columnIndexOfDailyEndTime = getColumnIndexOrThrow(stmt,"dailyEndTime")
                    val _columnIndexOfDailyInterval = getColumnIndexOrThrow(stmt,"dailyInterval")
                    val _columnIndexOfStartDate = getColumnIndexOrThrow(stmt,"startDate")
                    val _columnIndexOfEndDate = getColumnIndexOrThrow(stmt,"endDate")
                    val _columnIndexOfRepeatUnit = getColumnIndexOrThrow(stmt,"repeatUnit")
                    val _columnIndexOfIntervalValue = getColumnIndexOrThrow(stmt,"intervalValue")
                    val _columnIndexOfRepeatValues = getColumnIndexOrThrow(stmt,"repeatValues")
                    val _columnIndexOfType = getColumnIndexOrThrow(stmt,"type")
                    val _columnIndexOfIsRegistered = getColumnIndexOrThrow(stmt,"isRegistered")
                    val _columnIndexOfToBeRemove = getColumnIndexOrThrow(stmt,"toBeRemove")
                    val _columnIndexOfIsRemote = getColumnIndexOrThrow(stmt,"isRemote")
                    val _result: RoomPush?
                    if (stmt.step()) {
                        val _tmpId: Int
                        _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                        val _tmpRelatedId: String
                        _tmpRelatedId = stmt.getText(_columnIndexOfRelatedId)
                        val _tmpDailyStartTime: Int
                        _tmpDailyStartTime = stmt.getLong(_columnIndexOfDailyStartTime).toInt()
                        val _tmpDailyEndTime: Int
                        _tmpDailyEndTime = stmt.getLong(_columnIndexOfDailyEndTime).toInt()
                        val _tmpDailyInterval: Int
                        _tmpDailyInterval = stmt.getLong(_columnIndexOfDailyInterval).toInt()
                        val _tmpStartDate: Int
                        _tmpStartDate = stmt.getLong(_columnIndexOfStartDate).toInt()
                        val _tmpEndDate: Int
                        _tmpEndDate = stmt.getLong(_columnIndexOfEndDate).toInt()
                        val _tmpRepeatUnit: String
                        _tmpRepeatUnit = stmt.getText(_columnIndexOfRepeatUnit)
                        val _tmpIntervalValue: Int
                        _tmpIntervalValue = stmt.getLong(_columnIndexOfIntervalValue).toInt()
                        val _tmpRepeatValues: String
                        _tmpRepeatValues = stmt.getText(_columnIndexOfRepeatValues)
                        val _tmpType: String
                        _tmpType = stmt.getText(_columnIndexOfType)
                        val _tmpIsRegistered: Boolean
                        _tmpIsRegistered = stmt.getLong(_columnIndexOfIsRegistered).toInt() != 0
                        val _tmpToBeRemove: Boolean
                        _tmpToBeRemove = stmt.getLong(_columnIndexOfToBeRemove).toInt() != 0
                        val _tmpIsRemote: Boolean
                        _tmpIsRemote = stmt.getLong(_columnIndexOfIsRemote).toInt() != 0
                        // RoomPush gets the fourteen columns in the order they were looked up; the
                        // three trailing flags are integer columns where any nonzero value means
                        // true.
                        _result = RoomPush(
                            _tmpId,
                            _tmpRelatedId,
                            _tmpDailyStartTime,
                            _tmpDailyEndTime,
                            _tmpDailyInterval,
                            _tmpStartDate,
                            _tmpEndDate,
                            _tmpRepeatUnit,
                            _tmpIntervalValue,
                            _tmpRepeatValues,
                            _tmpType,
                            _tmpIsRegistered,
                            _tmpToBeRemove,
                            _tmpIsRemote,
                        )
                    } else {
                        // A missing row yields null instead of throwing, so callers must handle an
                        // absent push.
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            8 ->{
                val conn = p1 as SQLiteConnection
                // Deletes the push row whose id equals value; a single step() runs the statement,
                // and it returns no rows to read.
                val stmt = conn.prepare("DELETE FROM push WHERE id = ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    stmt.step()
                    // getTotalChangedRows asks the connection how many rows the last statement
                    // changed, so this returns the number deleted, 0 when no row had that id. It
                    // has to be read on the same connection before another write, or it reports
                    // that statement instead.
                    val _tmp = androidx.room.util.getTotalChangedRows(conn)
                    return _tmp
                } finally {
                    stmt.close()
                }
            }
            9 ->{
                 val p1 = p1 as DrawScope
                 // Ten preset packed colours indexed by value. The same constant appears at index
                 // 0 and index 5, and another at index 3 and index 8, so different values can give
                 // the same colour.
                 val colors = listOf(Color(4288803326L), Color(4290895103L), Color(
                     4290178784L), Color(4292856319L), Color(4294963581L), Color(
                     4288803326L), Color(4294956970L), Color(4294953462L), Color(
                     4294963581L), Color(4292737206L))

                 // Fall back to a default color when the index is out of range
                 val chosen = colors.getOrNull(this.value) ?: Color(4294953462L)

                 // Rebuilds a Color from the chosen colour's packed value, so start equals chosen:
                 // value 3 picks the fourth entry, and value 10 or -1 falls back to the default
                 // constant.
                 val start = Color(chosen.value)
                 val end = Color2.Unspecified

                 // Draws a two-stop brush from the chosen colour to Color2.Unspecified over the
                 // full draw size with Fill. Size keeps width in its upper 32 bits and height in
                 // its lower 32. The packed offset argument is therefore x = 0, y = height / 2,
                 // and the next argument is the width. For a 200 by 80 area that gives (0, 40) and
                 // 200, and the float argument evaluates to -18.
                 p1.drawBrush(
                     BrushSpec(
                         listOf(start, end),
                         (0f.toRawBits().toLong() shl 32) or ((Float.fromBits((p1.size.packedValue and 0xFFFFFFFFL).toInt()) / 2f).toRawBits().toLong() and 0xFFFFFFFFL),
                         Float.fromBits((p1.size.packedValue shr 32).toInt()),
                     ),
                     -36.0f / 2f,
                     p1.size.packedValue,
                     Fill,
                 )

                 return Unit
            }
            10 ->{
                 val p1 = p1 as AnimatedView
                 // Animates from the view's current progress to value with linear timing over 1000
                 // ms. Progress 20 and value 80 step through the integers from 20 to 80; equal
                 // ends still run for the full duration with a constant value.
                 val start = p1.progress
                 val targetValue = this.value

                 val animation = ValueAnimator.ofInt(start, targetValue)
                 // Each animation frame goes to an AnimatorUpdateHandler built with this view and
                 // 0.
                 animation.addUpdateListener(AnimatorUpdateHandler(p1, 0))
                 animation.interpolator = LinearInterpolator()
                 animation.duration = 1000
                 animation.start()

                 return Unit
            }
            11 ->{
                val conn = p1 as SQLiteConnection
                // Loads the et_infos row whose id equals value, or null when none exists; only the
                // first row is mapped.
                val stmt = conn.prepare("SELECT * FROM et_infos WHERE id = ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt,"id")
                    val _columnIndexOfIdEt = getColumnIndexOrThrow(stmt,"id_et")
                    val _columnIndexOfBroken = getColumnIndexOrThrow(stmt,"broken")
                    val _columnIndexOfEtKey = getColumnIndexOrThrow(stmt,"et_key")
                    val _columnIndexOfEtInput = getColumnIndexOrThrow(stmt,"et_input")
                    val _columnIndexOfEtMode = getColumnIndexOrThrow(stmt,"et_mode")
                    val _columnIndexOfTime = getColumnIndexOrThrow(stmt,"time")
                    val _columnIndexOfIdSen = getColumnIndexOrThrow(stmt,"id_sen")
                    val _columnIndexOfEtIssues = getColumnIndexOrThrow(stmt,"et_issues")
                    val _columnIndexOfArgs = getColumnIndexOrThrow(stmt,"args")
                    val _columnIndexOfArgsEdition = getColumnIndexOrThrow(stmt,"args_edition")
                    val _columnIndexOfIdLogin = getColumnIndexOrThrow(stmt,"id_login")
                    val _result: EtInfo?
                    if (stmt.step()) {
                        // id, id_et, et_input, id_sen and id_login may be NULL and map to null;
                        // et_input is the only column read as a Double.
                        val _tmpId: Int?
                        if (stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpIdEt: String?
                        if (stmt.isNull(_columnIndexOfIdEt)) {
                            _tmpIdEt = null
                        } else {
                            _tmpIdEt = stmt.getText(_columnIndexOfIdEt)
                        }
                        val _tmpBroken: Boolean
                        _tmpBroken = stmt.getLong(_columnIndexOfBroken).toInt() != 0
                        val _tmpEtKey: String
                        _tmpEtKey = stmt.getText(_columnIndexOfEtKey)
                        val _tmpEtInput: Double?
                        if (stmt.isNull(_columnIndexOfEtInput)) {
                            _tmpEtInput = null
                        } else {
                            _tmpEtInput = stmt.getDouble(_columnIndexOfEtInput)
                        }
                        val _tmpEtMode: String
                        _tmpEtMode = stmt.getText(_columnIndexOfEtMode)
                        val _tmpTime: Long
                        _tmpTime = stmt.getLong(_columnIndexOfTime)
                        val _tmpIdSen: String?
                        if (stmt.isNull(_columnIndexOfIdSen)) {
                            _tmpIdSen = null
                        } else {
                            _tmpIdSen = stmt.getText(_columnIndexOfIdSen)
                        }
                        val _tmpEtIssues: String
                        _tmpEtIssues = stmt.getText(_columnIndexOfEtIssues)
                        val _tmpArgs: String
                        _tmpArgs = stmt.getText(_columnIndexOfArgs)
                        val _tmpArgsEdition: Int
                        _tmpArgsEdition = stmt.getLong(_columnIndexOfArgsEdition).toInt()
                        val _tmpIdLogin: String?
                        if (stmt.isNull(_columnIndexOfIdLogin)) {
                            _tmpIdLogin = null
                        } else {
                            _tmpIdLogin = stmt.getText(_columnIndexOfIdLogin)
                        }
                        // EtInfo takes the twelve columns in lookup order, with broken turned into
                        // a Boolean from its integer.
                        _result = EtInfo(_tmpId, _tmpIdEt, _tmpBroken, _tmpEtKey, _tmpEtInput, _tmpEtMode, _tmpTime, _tmpIdSen, _tmpEtIssues, _tmpArgs, _tmpArgsEdition, _tmpIdLogin)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            12 ->{
                val conn = p1 as SQLiteConnection
                // Applies the type-11 mapping to new_god_et_infos and produces NewGodEtInfo. The
                // two branches are separate copies, so a column change must be made in both.
                val stmt = conn.prepare("SELECT * FROM new_god_et_infos WHERE id = ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _columnIndexOfId = getColumnIndexOrThrow(stmt,"id")
                    val _columnIndexOfIdEt = getColumnIndexOrThrow(stmt,"id_et")
                    val _columnIndexOfBroken = getColumnIndexOrThrow(stmt,"broken")
                    val _columnIndexOfEtKey = getColumnIndexOrThrow(stmt,"et_key")
                    val _columnIndexOfEtInput = getColumnIndexOrThrow(stmt,"et_input")
                    val _columnIndexOfEtMode = getColumnIndexOrThrow(stmt,"et_mode")
                    val _columnIndexOfTime = getColumnIndexOrThrow(stmt,"time")
                    val _columnIndexOfIdSen = getColumnIndexOrThrow(stmt,"id_sen")
                    val _columnIndexOfEtIssues = getColumnIndexOrThrow(stmt,"et_issues")
                    val _columnIndexOfArgs = getColumnIndexOrThrow(stmt,"args")
                    val _columnIndexOfArgsEdition = getColumnIndexOrThrow(stmt,"args_edition")
                    val _columnIndexOfIdLogin = getColumnIndexOrThrow(stmt,"id_login")
                    val _result: NewGodEtInfo?
                    if (stmt.step()) {
                        val _tmpId: Int?
                        if (stmt.isNull(_columnIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = stmt.getLong(_columnIndexOfId).toInt()
                        }
                        val _tmpIdEt: String?
                        if (stmt.isNull(_columnIndexOfIdEt)) {
                            _tmpIdEt = null
                        } else {
                            _tmpIdEt = stmt.getText(_columnIndexOfIdEt)
                        }
                        val _tmpBroken: Boolean
                        _tmpBroken = stmt.getLong(_columnIndexOfBroken).toInt() != 0
                        val _tmpEtKey: String
                        _tmpEtKey = stmt.getText(_columnIndexOfEtKey)
                        val _tmpEtInput: Double?
                        if (stmt.isNull(_columnIndexOfEtInput)) {
                            _tmpEtInput = null
                        } else {
                            _tmpEtInput = stmt.getDouble(_columnIndexOfEtInput)
                        }
                        val _tmpEtMode: String
                        _tmpEtMode = stmt.getText(_columnIndexOfEtMode)
                        val _tmpTime: Long
                        _tmpTime = stmt.getLong(_columnIndexOfTime)
                        val _tmpIdSen: String?
                        if (stmt.isNull(_columnIndexOfIdSen)) {
                            _tmpIdSen = null
                        } else {
                            _tmpIdSen = stmt.getText(_columnIndexOfIdSen)
                        }
                        val _tmpEtIssues: String
                        _tmpEtIssues = stmt.getText(_columnIndexOfEtIssues)
                        val _tmpArgs: String
                        _tmpArgs = stmt.getText(_columnIndexOfArgs)
                        val _tmpArgsEdition: Int
                        _tmpArgsEdition = stmt.getLong(_columnIndexOfArgsEdition).toInt()
                        val _tmpIdLogin: String?
                        if (stmt.isNull(_columnIndexOfIdLogin)) {
                            _tmpIdLogin = null
                        } else {
                            _tmpIdLogin = stmt.getText(_columnIndexOfIdLogin)
                        }
                        _result = NewGodEtInfo(_tmpId, _tmpIdEt, _tmpBroken, _tmpEtKey, _tmpEtInput, _tmpEtMode, _tmpTime, _tmpIdSen, _tmpEtIssues, _tmpArgs, _tmpArgsEdition, _tmpIdLogin)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            13 ->{
                p1 as Int
                // Always throws, after first checking that the argument is an Int. The message
                // names value as the missing index, e.g. value 4 gives "Collection doesn't contain
                // element at index 4."
                throw  IndexOutOfBoundsException("Collection doesn't contain element at index ${this.value}.")
            }
            14 ->{
                val p1 = p1 as Density
                // Same packing as type 0: x = value, y = 0.
                return IntOffset(this.value.toLong() shl 32)
            }
            15 ->{
                val p1 = p1 as Density
                // value / 2L is Long division that truncates toward zero, so x = value / 2 and y =
                // 0; value 7 gives IntOffset(3, 0) and value -7 gives (-3, 0). OR-ing with 0L
                // leaves the low 32 bits zero.
                return IntOffset(((this.value / 2L) shl 32) or (0L and 0xffffffffL))
            }
            16 ->{
                val conn = p1 as SQLiteConnection
                // Counts TaskRecord rows for day value with status 1. COUNT(*) without GROUP BY
                // always returns one row, so the result is that count, 0 on a day with no matches.
                val stmt = conn.prepare("SELECT COUNT(*) FROM TaskRecord WHERE day = ? AND status = 1")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _result: Int
                    if (stmt.step()) {
                        val _tmp: Int
                        _tmp = stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            17 ->{
                val conn = p1 as SQLiteConnection
                // Returns one TaskRecord row for day value with status 1, or null. LIMIT 1 with no
                // ORDER BY leaves SQLite to pick which matching row comes back.
                val stmt = conn.prepare("SELECT * FROM TaskRecord WHERE day = ? AND status = ? LIMIT 1")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    // Status is bound as a second parameter here, while type 16 writes it into the
                    // SQL; both filter on status 1.
                    stmt.bindLong(2, 1.toLong())
                    val _columnIndexOfHabitID = getColumnIndexOrThrow(stmt,"habitID")
                    val _columnIndexOfHabitTypeID = getColumnIndexOrThrow(stmt,"habitTypeID")
                    val _columnIndexOfDay = getColumnIndexOrThrow(stmt,"day")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(stmt,"status")
                    val _columnIndexOfSublistFinishedIDs = getColumnIndexOrThrow(stmt,"sublistFinishedIDs")
                    val _columnIndexOfSublistIDs = getColumnIndexOrThrow(stmt,"sublistIDs")
                    val _columnIndexOfStartTime = getColumnIndexOrThrow(stmt,"startTime")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(stmt,"duration")
                    val _columnIndexOfTarget = getColumnIndexOrThrow(stmt,"target")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(stmt,"progress")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(stmt,"updateTime")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(stmt,"version")
                    val _columnIndexOfGoalUnit = getColumnIndexOrThrow(stmt,"goalUnit")
                    val _columnIndexOfGoalTarget = getColumnIndexOrThrow(stmt,"goalTarget")
                    val _columnIndexOfGoalProcess = getColumnIndexOrThrow(stmt,"goalProcess")
                    val _columnIndexOfGoalType = getColumnIndexOrThrow(stmt,"goalType")
                    // goalUnit and goalType are the only nullable columns in this mapping; the
                    // rest are read as non-null.
                    val _result: RoomHabitRecord?
                    if (stmt.step()) {
                        val _tmpHabitID: Long
                        _tmpHabitID = stmt.getLong(_columnIndexOfHabitID)
                        val _tmpHabitTypeID: String
                        _tmpHabitTypeID = stmt.getText(_columnIndexOfHabitTypeID)
                        val _tmpDay: Int
                        _tmpDay = stmt.getLong(_columnIndexOfDay).toInt()
                        val _tmpStatus: Int
                        _tmpStatus = stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpSublistFinishedIDs: String
                        _tmpSublistFinishedIDs = stmt.getText(_columnIndexOfSublistFinishedIDs)
                        val _tmpSublistIDs: String
                        _tmpSublistIDs = stmt.getText(_columnIndexOfSublistIDs)
                        val _tmpStartTime: Int
                        _tmpStartTime = stmt.getLong(_columnIndexOfStartTime).toInt()
                        val _tmpDuration: Int
                        _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpTarget: Int
                        _tmpTarget = stmt.getLong(_columnIndexOfTarget).toInt()
                        val _tmpProgress: Int
                        _tmpProgress = stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpVersion: Int
                        _tmpVersion = stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpGoalUnit: String?
                        if (stmt.isNull(_columnIndexOfGoalUnit)) {
                            _tmpGoalUnit = null
                        } else {
                            _tmpGoalUnit = stmt.getText(_columnIndexOfGoalUnit)
                        }
                        val _tmpGoalTarget: Int
                        _tmpGoalTarget = stmt.getLong(_columnIndexOfGoalTarget).toInt()
                        val _tmpGoalProcess: Int
                        _tmpGoalProcess = stmt.getLong(_columnIndexOfGoalProcess).toInt()
                        val _tmpGoalType: String?
                        if (stmt.isNull(_columnIndexOfGoalType)) {
                            _tmpGoalType = null
                        } else {
                            _tmpGoalType = stmt.getText(_columnIndexOfGoalType)
                        }
                        // RoomHabitRecord receives the sixteen columns in lookup order.
                        _result = RoomHabitRecord(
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
                            _tmpGoalType,
                        )
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            18 -> {
                val conn = p1 as SQLiteConnection
                // Lists every TaskRecord for day value whose habitID also appears in TaskList; the
                // inner join leaves out records whose habit row no longer exists. Only TaskRecord
                // columns are selected, so the lookups below match the type-17 mapping.
                val stmt = conn.prepare("SELECT TaskRecord.* FROM TaskRecord JOIN TaskList ON TaskRecord.habitID = TaskList.habitID WHERE day = ?")
                try {
                    stmt.bindLong(1, this.value.toLong())
                    val _columnIndexOfHabitID = getColumnIndexOrThrow(stmt,"habitID")
                    val _columnIndexOfHabitTypeID = getColumnIndexOrThrow(stmt,"habitTypeID")
                    val _columnIndexOfDay = getColumnIndexOrThrow(stmt,"day")
                    val _columnIndexOfStatus = getColumnIndexOrThrow(stmt,"status")
                    val _columnIndexOfSublistFinishedIDs = getColumnIndexOrThrow(stmt,"sublistFinishedIDs")
                    val _columnIndexOfSublistIDs = getColumnIndexOrThrow(stmt,"sublistIDs")
                    val _columnIndexOfStartTime = getColumnIndexOrThrow(stmt,"startTime")
                    val _columnIndexOfDuration = getColumnIndexOrThrow(stmt,"duration")
                    val _columnIndexOfTarget = getColumnIndexOrThrow(stmt,"target")
                    val _columnIndexOfProgress = getColumnIndexOrThrow(stmt,"progress")
                    val _columnIndexOfUpdateTime = getColumnIndexOrThrow(stmt,"updateTime")
                    val _columnIndexOfVersion = getColumnIndexOrThrow(stmt,"version")
                    val _columnIndexOfGoalUnit = getColumnIndexOrThrow(stmt,"goalUnit")
                    val _columnIndexOfGoalTarget = getColumnIndexOrThrow(stmt,"goalTarget")
                    val _columnIndexOfGoalProcess = getColumnIndexOrThrow(stmt,"goalProcess")
                    val _columnIndexOfGoalType = getColumnIndexOrThrow(stmt,"goalType")
                    // A day with no joined records returns an empty list, not null.
                    val _result = mutableListOf<RoomHabitRecord>()
                    while (stmt.step()) {
                        val _item: RoomHabitRecord
                        val _tmpHabitID: Long
                        _tmpHabitID = stmt.getLong(_columnIndexOfHabitID)
                        val _tmpHabitTypeID: String
                        _tmpHabitTypeID = stmt.getText(_columnIndexOfHabitTypeID)
                        val _tmpDay: Int
                        _tmpDay = stmt.getLong(_columnIndexOfDay).toInt()
                        val _tmpStatus: Int
                        _tmpStatus = stmt.getLong(_columnIndexOfStatus).toInt()
                        val _tmpSublistFinishedIDs: String
                        _tmpSublistFinishedIDs = stmt.getText(_columnIndexOfSublistFinishedIDs)
                        val _tmpSublistIDs: String
                        _tmpSublistIDs = stmt.getText(_columnIndexOfSublistIDs)
                        val _tmpStartTime: Int
                        _tmpStartTime = stmt.getLong(_columnIndexOfStartTime).toInt()
                        val _tmpDuration: Int
                        _tmpDuration = stmt.getLong(_columnIndexOfDuration).toInt()
                        val _tmpTarget: Int
                        _tmpTarget = stmt.getLong(_columnIndexOfTarget).toInt()
                        val _tmpProgress: Int
                        _tmpProgress = stmt.getLong(_columnIndexOfProgress).toInt()
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = stmt.getLong(_columnIndexOfUpdateTime)
                        val _tmpVersion: Int
                        _tmpVersion = stmt.getLong(_columnIndexOfVersion).toInt()
                        val _tmpGoalUnit: String?
                        if (stmt.isNull(_columnIndexOfGoalUnit)) {
                            _tmpGoalUnit = null
                        } else {
                            _tmpGoalUnit = stmt.getText(_columnIndexOfGoalUnit)
                        }
                        val _tmpGoalTarget: Int
                        _tmpGoalTarget = stmt.getLong(_columnIndexOfGoalTarget).toInt()
                        val _tmpGoalProcess: Int
                        _tmpGoalProcess = stmt.getLong(_columnIndexOfGoalProcess).toInt()
                        val _tmpGoalType: String?
                        if (stmt.isNull(_columnIndexOfGoalType)) {
                            _tmpGoalType = null
                        } else {
                            _tmpGoalType = stmt.getText(_columnIndexOfGoalType)
                        }
                        _item = RoomHabitRecord(_tmpHabitID, _tmpHabitTypeID, _tmpDay, _tmpStatus, _tmpSublistFinishedIDs, _tmpSublistIDs, _tmpStartTime, _tmpDuration, _tmpTarget, _tmpProgress, _tmpUpdateTime, _tmpVersion, _tmpGoalUnit, _tmpGoalTarget, _tmpGoalProcess, _tmpGoalType)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            19 -> {
// Hands off to loadTaskHabits, which expects a SQLiteConnection.
return loadTaskHabits(p1) }
            20 -> {
// Hands off to fillMissingRecords, which expects a PrefsEditor and returns Unit.
return fillMissingRecords(p1) }
            21 ->{
                // Integer division truncates before the conversion to text: argument 7 and value 2
                // give "3", and -7 gives "-3"; value 0 throws ArithmeticException.
                return ((p1 as Int) / this.value).toString()
            }
            22 ->{
                val conn = p1 as SQLiteConnection
                // Sums progress over ProcessRecord rows for the fixed process_id bound below and
                // for day value; SUM without GROUP BY returns one row.
                val stmt = conn.prepare("SELECT SUM(progress) FROM ProcessRecord WHERE process_id = ? AND day = ?")
                try {
                    // process_id is a fixed constant, so this branch and the else branch only read
                    // that one process's records.
                    stmt.bindLong(1, 946707492.toLong())
                    stmt.bindLong(2, this.value.toLong())

                    // The sum is narrowed to Int with toInt, which keeps only the low 32 bits if
                    // it is outside Int range.
                    val _result = if (stmt.step()) {
                        stmt.getLong(0).toInt()
                    } else {
                        0
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            else ->{
                val conn = p1 as SQLiteConnection
                // Fallback for every type code not listed above, negatives included. Counts
                // ProcessRecord rows for the same fixed process_id and day value, giving 0 when
                // nothing matches.
                val stmt = conn.prepare("SELECT COUNT(*) FROM ProcessRecord WHERE process_id = ? AND day = ?")
                try {
                    stmt.bindLong(1, 946707492.toLong())
                    stmt.bindLong(2, this.value.toLong())

                    val _result = if (stmt.step()) {
                        stmt.getLong(0).toInt()
                    } else {
                        0
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
