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
interface HabitDao {

    fun countHabitsByName(title: String, after: Long): Int

    fun insertHabit(habit: RoomHabit): Long

    fun countByTitle(title: String, after: Long): Int

    fun countHabits(): Int

    suspend fun loadByIndex(index: Int): Int

    fun updateRecord(record: RoomHabitRecord): Int

    fun deleteHabit(id: Long)

    suspend fun loadAllSuspend(): List<RoomHabitRecord>

    fun deleteTag(habitId: String, tag: String): Int

    fun getRecordsFor(date: Long): List<RoomHabitRecord>

    fun countRecords(habitId: Int, dayId: Long): Int

    suspend fun loadRecordsSuspend(habitId: Long): List<RoomHabitRecord>

    fun findRecord(recordId: Int): RoomHabitRecord?

    fun insertAll(habits: List<String>): List<RoomHabitRecord>

    /**
     * Takes an ArrayList, while insertAll accepts any List.
     */
    fun updateAll(habits: ArrayList<Long>): List<RoomSublist>

    fun findByName(pattern: String): List<RoomTag>

    fun insertTag(tag: RoomTag): Long

    /**
     * reminderMode comes first and habitId second; an int passed in the long slot still compiles.
     */
    fun updateHabitFull(reminderMode: Int, habitId: Long, title: String, note: String, isArchived: Boolean): Int

    fun findTags(habitId: String): List<RoomHabit>

    fun findReminder(habitId: Long): RoomHabitReminder?

    /**
     * Callers must pass a StreakSegmentsContinuation; no other continuation type fits.
     */
    suspend fun fetchWindow(limit: Int, offset: Int): List<RoomHabitRecord>

    fun insertRecordId(record: RoomHabitRecord): Long

    fun findTag(habitId: String, tag: String): RoomTag?

    fun insertReminder(reminder: RoomHabitReminder): Long

    fun countBetween(habitId: Int, dayId: Int, end: Long): Int

    fun countForHabit(habitId: Long): Int

    /**
     * Boxed Integer, so the result can be null; unboxing null throws NullPointerException.
     */
    fun getLatestId(): Int?

    fun getTotalCount(): Int

    fun countRecordsByName(pattern: String, after: Long): Int

    fun findRecordFor(index: Int, id: Long): RoomHabitRecord?

    fun loadAllHabits(): List<RoomSublist>

    fun countOnDate(day: Long): Int

    fun insertRecordReturningId(record: RoomHabitRecord): Long

    /**
     * Only a CompletionRateBetweenContinuation fits here.
     */
    suspend fun loadPage(index: Int, size: Int): Int

    fun countSince(habitId: Int, dayId: Int, end: Long): Int

    fun countDone(habitId: Long): Int

    suspend fun loadSuspend(limit: Int, offset: Int): Int

    fun getRecordsFor(day: Int, after: Long): List<RoomHabitRecord>

    fun deleteTagsOfType(pattern: String): Int

    suspend fun updateStatus(recordId: Long, habitId: Int, dayId: Int): Int

    suspend fun loadSummary(habitId: Int, dayId: Int): List<Int>

    fun findByKind(day: Int): List<RoomHabit>

    fun updateRecordDate(recordId: Int, habitId: Long)

    fun getSize(): Int

    suspend fun deleteRecords(habitId: Long, recordId: Int, dayId: Int): List<RoomHabitRecord>

    fun getRecordCount(): Int

    fun countNamed(pattern: String, after: Long): Int

    /**
     * Only a TagOptionsContinuation fits here.
     */
    suspend fun loadReminders(): List<StatTaskData>

    fun findList(habitId: Int): List<RoomHabitRecord>

    fun getHabitCount(): Int

    fun listRange(habitId: Int, dayId: Int): List<RoomHabitRecord>

    fun listAll(): List<RoomHabit>

    fun updateTags(habitId: Int, tag: String, topic: String)

    fun insertSublist(subList: RoomSublist): Long

    fun countRecords(habitId: Long): Int

    fun getTotalRecords(): Int

    fun listTags(): List<RoomHabitRecord>

    fun updateHabitRow(tag: String, habitId: Int, dayId: Int, recordId: Long): Int

    fun findSublists(habitId: String): List<RoomHabit>

    fun countRows(): Int

    fun findHabit(habitId: Long): RoomHabit?

    suspend fun loadHabitsForDate(): List<Int>

    fun countWithName(pattern: String, after: Long): Int
}
