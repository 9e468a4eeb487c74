/*
 * When invoked, it either packs a horizontal IntOffset (kind 0) or treats the argument as a
 * SQLiteConnection and runs one prepared statement over the inclusive day range, closing that
 * statement in a finally block. Query results come back as RoomTimerRecord lists, joined
 * TaskRecord counts, RoomHabitRecord lists, a list of fully completed days, or a ProcessRecord
 * count for one fixed process id. No state is kept between calls: each invocation prepares, steps
 * and closes its own statement, and the connection stays with the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.unit.IntOffset
import androidx.room.util.getColumnIndexOrThrow
import kotlin.math.roundToInt
import sqlite.bindLong

// Kind 0 computes an offset; the other kinds run record queries over the day range [day, run].
class RecordQueryLambda(@JvmField val day: Int, @JvmField val run: Int, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result type depends on kind: IntOffset for 0, a list for 1, 4, 5 and 6, and an Int for
     * 2, 3 and every other value. Query kinds cast p1 first, so an argument that is not a
     * connection throws ClassCastException before anything is prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 uses day as the scale and run as the divisor. Example: day 100 and run
                // 200 give x = round(118 / 200 * 100) = 59.
                val size = day.toFloat()
                val count = run
                // x in the high 32 bits, y = 0
                val packed = (((count - 82).toFloat() / count * size).roundToInt().toLong() shl 32) or (0L and 0xffffffffL)
                // The Long constructor keeps the packed bits as they are, so a negative x keeps
                // its 32 bits in the high half and y reads back as 0.
                IntOffset(packed)
            }
            1 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // Both bounds are inclusive; if day is greater than run, no row matches and the
                // list comes back empty.
                val statement = connection.prepare("SELECT * FROM TimerRecord WHERE day >= ? AND day <= ?")
                // The finally block closes the statement even when a bind, a column lookup or a
                // row read throws; the exception still reaches the caller.
                val list = try {
                    statement.bindLong(1, startDay.toLong())
                    statement.bindLong(2, endDay.toLong())
                    // Indexes are resolved by name once, before stepping; a missing column throws
                    // here, before any row is read.
                    val dayIndex = getColumnIndexOrThrow(statement, "day")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "start_time")
                    val recordStartTimeIndex = getColumnIndexOrThrow(statement, "record_start_time")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val targetIndex = getColumnIndexOrThrow(statement, "target")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val tagIndex = getColumnIndexOrThrow(statement, "tag")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val records = ArrayList<RoomTimerRecord>()
                    // step() returns false after the last row, so an empty range yields an empty
                    // ArrayList, never null.
                    while (statement.step()) {
                        val recordDay = statement.getLong(dayIndex).toInt()
                        val startTime = statement.getLong(startTimeIndex)
                        // Only startTime stays a Long; the other integer columns are narrowed with
                        // toInt(), which keeps only the low 32 bits.
                        val recordStartTime = statement.getLong(recordStartTimeIndex).toInt()
                        val duration = statement.getLong(durationIndex).toInt()
                        val target = statement.getLong(targetIndex).toInt()
                        val type = statement.getText(typeIndex)
                        val tag = statement.getText(tagIndex)
                        val version = statement.getLong(versionIndex).toInt()
                        // The arguments follow RoomTimerRecord's constructor order; keep the two
                        // in step when columns change.
                        records.add(RoomTimerRecord(recordDay, startTime, recordStartTime, duration, target, type, tag, version))
                    }
                    records
                } finally {
                    statement.close()
                }
                list
            }
            2 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // Counts joined records with status 1. A TaskRecord with no matching TaskList row
                // is left out, and one that matches several rows is counted once per match.
                val statement = connection.prepare("SELECT COUNT(*) FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE status = 1 AND day >= ? AND day <= ?")
                val start = startDay.toLong()
                val count = try {
                    statement.bindLong(1, start)
                    statement.bindLong(2, endDay.toLong())
                    // COUNT(*) without GROUP BY yields one row, so the fallback 0 covers only a
                    // step that returns no row.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
            3 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // This is the same join without the status filter, so over one range this count is
                // never smaller than kind 2's.
                val statement = connection.prepare("SELECT COUNT(*) FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE day >= ? AND day <= ?")
                val start = startDay.toLong()
                val count = try {
                    statement.bindLong(1, start)
                    statement.bindLong(2, endDay.toLong())
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
            4 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // TaskRecord.* keeps TaskList's columns out of the result, unlike kind 6's SELECT
                // * over the same join.
                val statement = connection.prepare("SELECT TaskRecord.* FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE day >= ? AND day <= ?")
                val list = try {
                    statement.bindLong(1, startDay.toLong())
                    statement.bindLong(2, endDay.toLong())
                    val habitIdIndex = getColumnIndexOrThrow(statement, "habitID")
                    val habitTypeIdIndex = getColumnIndexOrThrow(statement, "habitTypeID")
                    val dayIndex = getColumnIndexOrThrow(statement, "day")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val sublistFinishedIdsIndex = getColumnIndexOrThrow(statement, "sublistFinishedIDs")
                    val sublistIdsIndex = getColumnIndexOrThrow(statement, "sublistIDs")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "startTime")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val targetIndex = getColumnIndexOrThrow(statement, "target")
                    val progressIndex = getColumnIndexOrThrow(statement, "progress")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val goalUnitIndex = getColumnIndexOrThrow(statement, "goalUnit")
                    val goalTargetIndex = getColumnIndexOrThrow(statement, "goalTarget")
                    val goalProcessIndex = getColumnIndexOrThrow(statement, "goalProcess")
                    val goalTypeIndex = getColumnIndexOrThrow(statement, "goalType")
                    val records = ArrayList<RoomHabitRecord>()
                    while (statement.step()) {
                        // habitId and updateTime stay Long; every other integer column is narrowed
                        // with toInt().
                        val habitId = statement.getLong(habitIdIndex)
                        val habitTypeId = statement.getText(habitTypeIdIndex)
                        val recordDay = statement.getLong(dayIndex).toInt()
                        val status = statement.getLong(statusIndex).toInt()
                        val sublistFinishedIds = statement.getText(sublistFinishedIdsIndex)
                        val sublistIds = statement.getText(sublistIdsIndex)
                        val startTime = statement.getLong(startTimeIndex).toInt()
                        val duration = statement.getLong(durationIndex).toInt()
                        val target = statement.getLong(targetIndex).toInt()
                        val progress = statement.getLong(progressIndex).toInt()
                        val updateTime = statement.getLong(updateTimeIndex)
                        val version = statement.getLong(versionIndex).toInt()
                        // Only goalUnit and goalType are checked with isNull, so they are the only
                        // fields that can come out as null here.
                        val goalUnitIsNull = statement.isNull(goalUnitIndex)
                        var goalType: String? = null
                        val goalUnit: String? = if (goalUnitIsNull) null else statement.getText(goalUnitIndex)
                        val goalTarget = statement.getLong(goalTargetIndex).toInt()
                        val goalProcess = statement.getLong(goalProcessIndex).toInt()
                        // goalType starts as null and is set only when its column holds a value,
                        // which matches the goalUnit expression above.
                        if (!statement.isNull(goalTypeIndex)) {
                            goalType = statement.getText(goalTypeIndex)
                        }
                        // These are sixteen positional arguments in constructor order. Swapping
                        // two of the same type still compiles, so keep this order in step with
                        // RoomHabitRecord.
                        records.add(RoomHabitRecord(habitId, habitTypeId, recordDay, status, sublistFinishedIds, sublistIds, startTime, duration, target, progress, updateTime, version, goalUnit,
                                goalTarget, goalProcess, goalType))
                    }
                    records
                } finally {
                    statement.close()
                }
                list
            }
            5 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // Returns the days in the range whose joined records, after dropping rows with
                // status 2, all have status 1. The CASE adds 1 for each record whose status is not
                // 1, so the sum is 0 only when no such record remains. Example: statuses 1, 1, 2
                // qualify; 1, 0 do not; a day holding only status 2 forms no group and is absent.
                // There is no ORDER BY, so the order of days is not guaranteed.
                val statement = connection.prepare("SELECT day FROM (SELECT day FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE status <> 2 AND day >= ? AND day <= ? GROUP BY day HAVING SUM(case when status = 1 then 0 else 1 end) = 0)")
                val list = try {
                    statement.bindLong(1, startDay.toLong())
                    statement.bindLong(2, endDay.toLong())
                    val days = ArrayList<Int>()
                    while (statement.step()) {
                        // Column 0 is the single selected column, day.
                        days.add(statement.getLong(0).toInt())
                    }
                    days
                } finally {
                    statement.close()
                }
                list
            }
            6 -> {
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // Rows are read as in kind 4, but SELECT * also returns TaskList's columns, so
                // habitID appears twice in the result; only status 1 rows are kept.
                val statement = connection.prepare("SELECT * FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE status = 1 AND day >= ? AND day <= ?")
                val list = try {
                    statement.bindLong(1, startDay.toLong())
                    statement.bindLong(2, endDay.toLong())
                    // This lookup and the loop below repeat kind 4 line for line, so a change to
                    // RoomHabitRecord needs the same edit in both.
                    val habitIdIndex = getColumnIndexOrThrow(statement, "habitID")
                    val habitTypeIdIndex = getColumnIndexOrThrow(statement, "habitTypeID")
                    val dayIndex = getColumnIndexOrThrow(statement, "day")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val sublistFinishedIdsIndex = getColumnIndexOrThrow(statement, "sublistFinishedIDs")
                    val sublistIdsIndex = getColumnIndexOrThrow(statement, "sublistIDs")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "startTime")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val targetIndex = getColumnIndexOrThrow(statement, "target")
                    val progressIndex = getColumnIndexOrThrow(statement, "progress")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val goalUnitIndex = getColumnIndexOrThrow(statement, "goalUnit")
                    val goalTargetIndex = getColumnIndexOrThrow(statement, "goalTarget")
                    val goalProcessIndex = getColumnIndexOrThrow(statement, "goalProcess")
                    val goalTypeIndex = getColumnIndexOrThrow(statement, "goalType")
                    val records = ArrayList<RoomHabitRecord>()
                    while (statement.step()) {
                        val habitId = statement.getLong(habitIdIndex)
                        val habitTypeId = statement.getText(habitTypeIdIndex)
                        val recordDay = statement.getLong(dayIndex).toInt()
                        val status = statement.getLong(statusIndex).toInt()
                        val sublistFinishedIds = statement.getText(sublistFinishedIdsIndex)
                        val sublistIds = statement.getText(sublistIdsIndex)
                        val startTime = statement.getLong(startTimeIndex).toInt()
                        val duration = statement.getLong(durationIndex).toInt()
                        val target = statement.getLong(targetIndex).toInt()
                        val progress = statement.getLong(progressIndex).toInt()
                        val updateTime = statement.getLong(updateTimeIndex)
                        val version = statement.getLong(versionIndex).toInt()
                        val goalUnitIsNull = statement.isNull(goalUnitIndex)
                        var goalType: String? = null
                        val goalUnit: String? = if (goalUnitIsNull) null else statement.getText(goalUnitIndex)
                        val goalTarget = statement.getLong(goalTargetIndex).toInt()
                        val goalProcess = statement.getLong(goalProcessIndex).toInt()
                        if (!statement.isNull(goalTypeIndex)) {
                            goalType = statement.getText(goalTypeIndex)
                        }
                        records.add(RoomHabitRecord(habitId, habitTypeId, recordDay, status, sublistFinishedIds, sublistIds, startTime, duration, target, progress, updateTime, version, goalUnit,
                                goalTarget, goalProcess, goalType))
                    }
                    records
                } finally {
                    statement.close()
                }
                list
            }
            else -> {
                // Any kind outside 0 to 6, negative values included, lands here.
                val startDay = day
                val endDay = run
                val connection = p1 as SQLiteConnection
                // Unlike kinds 2 and 3 there is no join. The process id takes placeholder 1, so
                // the day bounds move to placeholders 2 and 3.
                val statement = connection.prepare("SELECT COUNT(*) FROM ProcessRecord WHERE process_id = ? AND day >= ? AND day <= ?")
                val count = try {
                    statement.bindLong(1, 946707492L)
                    statement.bindLong(2, startDay.toLong())
                    statement.bindLong(3, endDay.toLong())
                    // As in kinds 2 and 3, a missing row yields 0 and the count is narrowed to
                    // Int.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                count
            }
        }
    }
}
