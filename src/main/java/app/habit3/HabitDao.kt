package app.habit3

import java.util.ArrayList
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import stats.StatTaskData

/**
 * Data access for habits, records, tags, reminders and sublists. The suspend methods run on
 * Room's suspending path.
 */
@Suppress("UNCHECKED_CAST")
interface HabitDao {

    fun updateColor(color: String, habitId: Long): Int

    fun insertHabit(habit: RoomHabit): Long

    fun updateName(name: String, habitId: Long): Int

    fun countFinishedRecords(): Int

    suspend fun countFinishedOnDay(day: Int): Any?

    fun updateRecord(record: RoomHabitRecord): Int

    fun deleteRecordsOfHabit(habitId: Long)

    suspend fun findAllDoneDayRecords(): Any?

    suspend fun loadAllSuspend(): List<RoomHabitRecord> = findAllDoneDayRecords() as List<RoomHabitRecord>

    fun deleteTag(type: String, value: String): Int

    fun listRecordsByHabitId(habitId: Long): List<RoomHabitRecord>

    fun updateHabitVersion(version: Int, habitId: Long): Int

    suspend fun findFinishedRecordsOfHabit(habitId: Long): Any?

    suspend fun loadRecordsSuspend(habitId: Long): List<RoomHabitRecord> = findFinishedRecordsOfHabit(habitId) as List<RoomHabitRecord>

    fun findFinishedRecordOfDay(day: Int): RoomHabitRecord?

    fun findTaskRecordsByHabitTypes(habitTypeIDs: List<String>): List<RoomHabitRecord>

    /**
     * Takes an ArrayList, while findTaskRecordsByHabitTypes accepts any List.
     */
    fun findSublistsByIds(idList: ArrayList<Long>): List<RoomSublist>

    fun findTagsByType(type: String): List<RoomTag>

    fun insertTag(tag: RoomTag): Long

    /**
     * goalTarget comes first and habitId second; an int passed in the long slot still compiles.
     */
    fun updateGoal(goalTarget: Int, habitId: Long, goalType: String?, goalUnit: String?, goalSwitch: Boolean): Int

    fun findHabitsByType(habitTypeID: String): List<RoomHabit>

    fun findReminderByHabitId(id: Long): RoomHabitReminder?

    /**
     * Callers must pass a StreakSegmentsContinuation; no other continuation type fits.
     */
    suspend fun findFinishedRecordsBetween(start: Int, end: Int): List<RoomHabitRecord>

    fun insertRecordId(record: RoomHabitRecord): Long

    fun findTag(habitId: String, tag: String): RoomTag?

    fun insertReminder(reminder: RoomHabitReminder): Long

    fun updateRecordVersion(day: Int, version: Int, habitId: Long): Int

    fun deleteHabitRow(habitId: Long): Int

    fun deleteHabit(habitId: Long): Int = deleteHabitRow(habitId)

    /**
     * Boxed Integer, so the result can be null; unboxing null throws NullPointerException.
     */
    fun findMaxWeight(): Int?

    fun deleteAllTags(): Int

    fun updateIcon(icon: String, habitId: Long): Int

    fun findRecordByDayAndHabit(day: Int, habitID: Long): RoomHabitRecord?

    fun findAllSublists(): List<RoomSublist>

    fun countFinishedRecordsOfHabit(habitId: Long): Int

    fun insertOrReplaceRecord(record: RoomHabitRecord): Long

    suspend fun countBetween(start: Int, end: Int): Int

    fun updateTime(startTime: Int, duration: Int, habitId: Long): Int

    fun deleteReminder(habitId: Long): Int

    suspend fun countFinishedBetween(start: Int, end: Int): Int

    fun findRecordsOfHabitFrom(day: Int, habitId: Long): List<RoomHabitRecord>

    fun deleteTagsOfType(type: String): Int

    suspend fun countFinishedBetweenForHabit(habitId: Long, start: Int, end: Int): Int

    suspend fun findAllDoneDaysBetween(start: Int, end: Int): Any?

    fun findHabitsActiveOn(day: Int): List<RoomHabit>

    fun deleteRecord(day: Int, habitId: Long)

    fun deleteAllHabits(): Int

    suspend fun findFinishedRecordsOfHabitBetween(habitId: Long, start: Int, end: Int): Any?

    fun deleteAllRecords(): Int

    fun updateTags(tags: String, habitId: Long): Int

    suspend fun countFinishedPerHabit(): List<StatTaskData>

    fun findRecordsOfDay(day: Int): List<RoomHabitRecord>

    fun deleteAllSublists(): Int

    fun findRecordsInRange(start: Int, end: Int): List<RoomHabitRecord>

    fun findAllHabits(): List<RoomHabit>

    fun updateTagVersion(status: Int, type: String, value: String)

    fun insertSublist(subList: RoomSublist): Long

    fun countRecords(habitId: Long): Int

    fun deleteAllReminders(): Int

    fun findRecordsOfFixedHabitType(): List<RoomHabitRecord>

    fun updateDatesAndRepeat(repeatConfig: String, endDate: Int, startDate: Int, habitId: Long): Int

    fun findHabitsByTag(tag: String): List<RoomHabit>

    fun countAllRecords(): Int

    fun findHabitById(id: Long): RoomHabit?

    suspend fun findDaysWithFinishedRecords(): Any?

    fun updateSubTaskIds(subTaskIDs: String, habitId: Long): Int
}
