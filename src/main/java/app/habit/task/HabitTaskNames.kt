package app.habit.task

import alarm.schedule.repeat.RecordStatus
import app.alarm.edit.GoalCountUnit
import app.alarm.edit.GoalSettings
import app.alarm.edit.GoalType
import app.habit2.HabitDataRequestBody
import app.habit3.AlarmRepository
import app.habit3.HabitRoutineRepository
import app.habit3.SyncingHabitDao
import com.google.gson.Gson
import life.enerjoy.alarm.schedule.db.HabitDataBase
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomSublist

// The habit edits of this package (GoalHabitChange, IconHabitChange, ReminderTask, RepeatTask,
// TitleChange, SubtaskChange) under the names they call, mapped onto the habit and record rows,
// the task database's DAOs and the repository.

// --- the habit row


val RoomHabit.hasGoal: Boolean get() = getGoalSwitch()

val RoomHabit.goalType: String? get() = getGoalType()

val RoomHabit.goalTarget: Int get() = getGoalTarget()

/** The goal unit as stored (GoalCountUnit.key). */
val RoomHabit.goalTargetKey: String? get() = getGoalUnit()

fun RoomHabit.copy(goalType: String?, goalTarget: Int, hasGoal: Boolean, goalTargetKey: String?): RoomHabit =
    copy(goalType = goalType, goalTarget = goalTarget, goalSwitch = hasGoal, goalUnit = goalTargetKey)

// --- goal settings

val GoalSettings.enabled: Boolean get() = switch

@Suppress("FunctionName")
fun GoalSettings(enabled: Boolean, type: GoalType, unit: GoalCountUnit?, target: Int): GoalSettings =
    GoalSettings(switch = enabled, type = type, unit = unit, target = target)

/** The unit as a habit row stores it. */
val GoalCountUnit.key: String get() = getUnitText()

// --- the record row

/** The record's goal progress. */
val RoomHabitRecord.habitCount: Int get() = goalProcess

val RoomHabitRecord.state: Int get() = statusCode

fun RoomHabitRecord.status(): RecordStatus = finishStatus

fun RoomHabitRecord.copy(
    updateAt: Long = updateTime,
    state: Int = statusCode,
    goalType: String? = this.goalType,
    goalNumber: Int = goalTarget,
    habitCount: Int = goalProcess,
    goalTargetKey: String? = goalUnit,
): RoomHabitRecord =
    copy(updateTime = updateAt, statusCode = state, goalType = goalType, goalTarget = goalNumber, goalProcess = habitCount, goalUnit = goalTargetKey)

// --- reminder, repeat and in-memory data

// --- the change request's habit

fun HabitDataRequestBody.Habit.copy(goalType: String?, goalTarget: Int, hasGoal: Boolean, goalTargetKey: String?): HabitDataRequestBody.Habit =
    copy(goalType = goalType, goalTarget = goalTarget, goalSwitch = hasGoal, goalUnit = goalTargetKey)

// --- repository and DAOs

val HabitRoutineRepository.gson: Gson get() = getGson()

fun HabitRoutineRepository.getDatabase(): HabitDataBase = database

fun AlarmRepository.getDatabase(): HabitDataBase = HabitRoutineRepository.database

/** The repository's cache of records by day. */
object HabitRecordCache {
    /** Drops every cached day. */
    fun evictAll() = HabitRoutineRepository.trimRecordCache(true)
}

val AlarmRepository.habitCache: HabitRecordCache get() = HabitRecordCache

/** Reloads the records of day index [day] (from the database when [skipCache]). */
fun AlarmRepository.refreshDay(day: Int, skipCache: Boolean) {
    HabitRoutineRepository.getRecordsOfDay(day, skipCache)
}

/**
 * Stores a new subtask with [content] and returns its id (the current time, kept above the
 * last id given out so subtasks stored together don't share one).
 */
fun HabitRoutineRepository.addOrUpdateSublist(content: String): Long {
    val now = System.currentTimeMillis()
    val id = synchronized(HabitRecordCache) {
        maxOf(now, lastSublistId + 1).also { lastSublistId = it }
    }
    database.taskRepository.insertSublist(RoomSublist(id = id, content = content, updateTime = now))
    return id
}

private var lastSublistId = 0L


fun SyncingHabitDao.update(record: RoomHabitRecord): Int = updateRecord(record)
