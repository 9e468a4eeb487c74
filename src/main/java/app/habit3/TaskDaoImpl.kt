package app.habit3

import android.support.v4.media.session.a_2
import app.brinotor.EntityInsertAdapter
import app.brinotor.SqlArgsQueryFunction
import app.dao.HabitDbQuery
import app.dao.HabitStatementBlock
import app.dao.RoomDaoQuery
import app.db.dao.HabitRecordQuery
import app.db.dao.RoomQueryFunction
import app.db.insertion.EntityInsertionAdapter
import app.ui.player.PlayerViewFactory
import alarm.habit.edit.DbQueryFunction
import alarm.habit.edit.RecordQueryLambda
import alarm.schedule.dao.LambdaAdapter
import data.room.RoomQueryExecutor
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import p4.s_2
import app.brinotor.SqlQueryFunction1
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import stats.StatTaskData
import sqlite.RoomDbUtil as g_2

/**
 * Each method packs its arguments into a helper object and hands it to performBlocking, whose untyped result
 * is cast, or to performSuspending from suspend functions. The two Boolean flags differ by method; keep each
 * method's pair as it stands.
 */
class TaskDaoImpl(val __db: s_2) : HabitDao {
    val insertionAdapter26 = EntityInsertionAdapter(26)
    val insertionAdapter27 = EntityInsertionAdapter(27)
    val insertionAdapter28 = EntityInsertionAdapter(28)
    val insertionAdapter29 = EntityInsertionAdapter(29)
    /**
     * Kinds 0 and 1 select the TaskTag and TaskRecord INSERT OR REPLACE statements in
     * TaskEntityInsertAdapter.
     */
    val tagInsertAdapter = TaskEntityInsertAdapter(0)
    val recordInsertAdapter = TaskEntityInsertAdapter(1)
    val sublistAdapter = EntityInsertAdapter(1)

    override fun countHabitsByName(color: String, habitTypeID: Long): Int {
        // TaskListFieldUpdate is shared by countNamed, countWithName, countByTitle,
        // countRecordsByName and countHabitsByName. Only the trailing number differs, 0 to 4 in
        // that order.
        val _execute = TaskListFieldUpdate(color, habitTypeID, 4)
        // The result comes back untyped. Going through Number converts both a boxed Int and a
        // boxed Long.
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun insertHabit(habit: RoomHabit): Long {
        val _execute = LambdaAdapter(24, this, habit)
        // The insert result is untyped too and is converted through Number to Long.
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override fun countByTitle(name: String, habitTypeID: Long): Int {
        val _execute = TaskListFieldUpdate(name, habitTypeID, 2)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun countHabits(): Int {
        val _execute = RoomQueryFunction(28)
        // Unlike most count methods, this one passes true, false. So do countTasksByDay,
        // countRecordsByTime and countAllTags.
        return (a_2.I(__db, true, false, _execute) as Number).toInt()
    }

    override suspend fun loadByIndex(id: Int): Int {
        val _execute = DbQueryFunction(id, 16)
        // Suspend variants go through J and return Any?, so callers must cast the result
        // themselves.
        return a_2.J(__db, true, false, _execute)
    }

    override fun updateRecord(record: RoomHabitRecord): Int {
        val _execute = RecordWriteAction(this, record, 2)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun deleteHabit(recordID: Long) {
        val _execute = HabitDbQuery(12, recordID)
        a_2.I(__db, false, true, _execute)
    }

    override suspend fun loadAllSuspend(): List<RoomHabitRecord> {
        val _execute = RoomQueryFunction(17)
        return a_2.J(__db, true, false, _execute)
    }

    override fun deleteTag(type: String, value: String): Int {
        val _execute = RoomQueryExecutor(5, type, value)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun getRecordsFor(habitID: Long): List<RoomHabitRecord> {
        val _execute = HabitDbQuery(9, habitID)
        // The List cast is unchecked. A wrong element type surfaces only when an element is read,
        // not here.
        return a_2.I(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun countRecords(day: Int, processID: Long): Int {
        val _execute = RoomDaoQuery(day, processID)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun loadRecordsSuspend(time: Long): List<RoomHabitRecord> {
        val _execute = HabitDbQuery(10, time)
        return a_2.J(__db, true, false, _execute)
    }

    override fun findRecord(recordID: Int): RoomHabitRecord? {
        val _execute = DbQueryFunction(recordID, 17)
        // The nullable cast lets a null result through instead of throwing.
        return a_2.I(__db, true, false, _execute) as RoomHabitRecord?
    }

    override fun insertAll(habitTypeIDs: List<String>): List<RoomHabitRecord> {
        val _stringBuilder = StringBuilder()
        val _inputSize = habitTypeIDs.size
        // The IN list is assembled per call because its length follows habitTypeIDs.size. Each row
        // also carries TaskList.habitTypeID from the join.
        _stringBuilder.append("SELECT TaskRecord.*, TaskList.habitTypeID FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE TaskList.habitTypeID IN (")!!
        // _inputSize goes to g_2.g while the builder is still open after "IN (". The closing
        // parenthesis is appended only afterwards.
        g_2.g(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _query = _stringBuilder.toString()
        // The query text and habitTypeIDs travel together, so the list must not change size
        // between building and running the query.
        val _execute = HabitStatementBlock(_query, habitTypeIDs, 15)
        return a_2.I(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun updateAll(idList: ArrayList<Long>): List<RoomSublist> {
        val _stringBuilder = StringBuilder()
        val _inputSize = idList.size
        _stringBuilder.append("SELECT * FROM Sublist WHERE id IN (")!!
        // This is the same per-call IN list as above, sized from idList.size. idList is handed
        // over with the finished query.
        g_2.g(_inputSize, _stringBuilder)
        _stringBuilder.append(")")
        val _query = _stringBuilder.toString()
        val _execute = SqlArgsQueryFunction(6, _query, idList)
        return a_2.I(__db, true, false, _execute) as List<RoomSublist>
    }

    override fun findByName(type: String): List<RoomTag> {
        // This RoomQueryFunction comes from app.db.insertion and takes a String first. The
        // unqualified RoomQueryFunction imported from app.db.dao takes only a number.
        val _execute = app.db.insertion.RoomQueryFunction(type, 24)
        return a_2.I(__db, true, false, _execute) as List<RoomTag>
    }

    override fun insertTag(tag: RoomTag): Long {
        val _execute = LambdaAdapter(25, this, tag)
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override fun updateHabitFull(tag: Int, playerView: Long, status: String, startTime: String, duration: Boolean): Int {
        val _execute = PlayerViewFactory(tag, playerView, status, startTime, duration)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun findTags(habitTypeID: String): List<RoomHabit> {
        val _execute = app.db.insertion.RoomQueryFunction(habitTypeID, 27)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun findReminder(id: Long): RoomHabitReminder? {
        val _execute = HabitDbQuery(6, id)
        return a_2.I(__db, true, false, _execute) as RoomHabitReminder?
    }

    override suspend fun fetchWindow(start: Int, end: Int): List<RoomHabitRecord> {
        val _execute = RecordQueryLambda(start, end, 6)
        return a_2.J(__db, true, false, _execute)
    }

    override fun insertRecordId(record: RoomHabitRecord): Long {
        val _execute = RecordWriteAction(this, record, 0)
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override fun findTag(type: String, value: String): RoomTag? {
        val _execute = RoomQueryExecutor(6, type, value)
        return a_2.I(__db, true, false, _execute) as RoomTag?
    }

    override fun insertReminder(reminder: RoomHabitReminder): Long {
        val _execute = LambdaAdapter(26, this, reminder)
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override fun countBetween(progress: Int, status: Int, processID: Long): Int {
        val _execute = HabitRecordQuery(status, processID, progress, 1)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun countForHabit(updateTime: Long): Int {
        val _execute = HabitDbQuery(11, updateTime)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun getLatestId(): Int? {
        val _execute = RoomQueryFunction(22)
        // The nullable Int cast passes a null through. The count methods would throw on null when
        // casting to Number.
        return a_2.I(__db, true, false, _execute) as Int?
    }

    override fun getTotalCount(): Int {
        val _execute = RoomQueryFunction(27)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun countRecordsByName(icon: String, habitTypeID: Long): Int {
        val _execute = TaskListFieldUpdate(icon, habitTypeID, 3)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun findRecordFor(day: Int, habitID: Long): RoomHabitRecord? {
        val _execute = RoomDaoQuery(day, 4, habitID)
        return a_2.I(__db, true, false, _execute) as RoomHabitRecord?
    }

    override fun loadAllHabits(): List<RoomSublist> {
        val _execute = RoomQueryFunction(18)
        return performBlocking(__db, true, false, _execute) as List<RoomSublist>
    }

    override fun countOnDate(day: Long): Int {
        val _execute = HabitDbQuery(8, day)
        return (a_2.I(__db, true, false, _execute) as Number).toInt()
    }

    override fun insertRecordReturningId(record: RoomHabitRecord): Long {
        val _execute = RecordWriteAction(this, record, 1)
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override suspend fun loadPage(start: Int, end: Int): Int {
        val _execute = RecordQueryLambda(start, end, 3)
        return a_2.J(__db, true, false, _execute)
    }

    override fun countSince(start: Int, end: Int, dummy: Long): Int {
        // dummy is forwarded unchanged as HabitRecordQuery's third argument, with no trailing
        // selector number as in the other HabitRecordQuery calls.
        val _execute = HabitRecordQuery(start, end, dummy)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun countDone(dayStart: Long): Int {
        val _execute = HabitDbQuery(7, dayStart)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun loadSuspend(start: Int, end: Int): Int {
        val _execute = RecordQueryLambda(start, end, 2)
        return a_2.J(__db, true, false, _execute)
    }

    override fun getRecordsFor(day: Int, endDay: Long): List<RoomHabitRecord> {
        // RoomDaoQuery takes day, a selector and a Long here. countProcessesForDay uses its
        // two-argument form.
        val _execute = RoomDaoQuery(day, 7, endDay)
        return a_2.I(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun deleteTagsOfType(type: String): Int {
        val _execute = app.db.insertion.RoomQueryFunction(type, 25)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun updateStatus(since: Long, day: Int, processID: Int): Int {
        val _execute = HabitRecordQuery(since, day, processID, 3)
        return a_2.J(__db, true, false, _execute)
    }

    override suspend fun loadSummary(start: Int, end: Int): List<Int> {
        val _execute = RecordQueryLambda(start, end, 5)
        return a_2.J(__db, true, false, _execute)
    }

    override fun findByKind(day: Int): List<RoomHabit> {
        val _execute = DbQueryFunction(day, 19)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun updateRecordDate(day: Int, processID: Long) {
        val _execute = RoomDaoQuery(day, 6, processID)
        a_2.I(__db, false, true, _execute)
    }

    override fun getSize(): Int {
        val _execute = RoomQueryFunction(24)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun deleteRecords(day: Long, dayStart: Int, dayEnd: Int): List<RoomHabitRecord> {
        val _execute = HabitRecordQuery(day, dayStart, dayEnd, 4)
        return a_2.J(__db, true, false, _execute)
    }

    override fun getRecordCount(): Int {
        val _execute = RoomQueryFunction(26)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun countNamed(tags: String, habitTypeID: Long): Int {
        val _execute = TaskListFieldUpdate(tags, habitTypeID, 0)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun loadReminders(): List<StatTaskData> {
        val _execute = RoomQueryFunction(20)
        return a_2.J(__db, true, false, _execute)
    }

    override fun findList(habitTypeID: Int): List<RoomHabitRecord> {
        val _execute = DbQueryFunction(habitTypeID, 18)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun getHabitCount(): Int {
        val _execute = RoomQueryFunction(25)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun listRange(start: Int, end: Int): List<RoomHabitRecord> {
        val _execute = RecordQueryLambda(start, end, 4)
        return a_2.I(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun listAll(): List<RoomHabit> {
        // All habits, heaviest weight first (variant 15 of RoomQueryFunction); variants 15 and 21
        // were swapped here, which returned habit records where habits are expected.
        val _execute = RoomQueryFunction(15)
        return a_2.I(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun updateTags(status: Int, type: String, value: String) {
        // VersionUpdateFunction receives the arguments in a different order than the parameters:
        // type, status, the constant 1, then value.
        val _execute = VersionUpdateFunction(type, status, 1, value)
        a_2.I(__db, false, true, _execute)
    }

    override fun insertSublist(sublist: RoomSublist): Long {
        val _execute = LambdaAdapter(27, this, sublist)
        return (a_2.I(__db, false, true, _execute) as Number).toLong()
    }

    override fun countRecords(endTime: Long): Int {
        val _execute = HabitDbQuery(13, endTime)
        return (a_2.I(__db, true, false, _execute) as Number).toInt()
    }

    override fun getTotalRecords(): Int {
        val _execute = RoomQueryFunction(23)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun listTags(): List<RoomHabitRecord> {
        val _execute = RoomQueryFunction(21)
        return a_2.I(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun updateHabitRow(repeatConfig: String, habitTypeID: Int, weight: Int, timeOfDay: Long): Int {
        // countByRepeatConfig takes habitTypeID as Int, unlike the Long used by the other countBy
        // methods.
        val _execute = TaskListDateUpdate(repeatConfig, habitTypeID, weight, timeOfDay)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }

    override fun findSublists(tag: String): List<RoomHabit> {
        val _execute = app.db.insertion.RoomQueryFunction(tag, 26)
        return a_2.I(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun countRows(): Int {
        val _execute = RoomQueryFunction(16)
        return (a_2.I(__db, true, false, _execute) as Number).toInt()
    }

    override fun findHabit(id: Long): RoomHabit? {
        val _execute = HabitDbQuery(14, id)
        return a_2.I(__db, true, false, _execute) as RoomHabit?
    }

    override suspend fun loadHabitsForDate(): List<Int> {
        val _execute = RoomQueryFunction(19)
        return a_2.J(__db, true, false, _execute)
    }

    override fun countWithName(subTaskIDs: String, habitTypeID: Long): Int {
        val _execute = TaskListFieldUpdate(subTaskIDs, habitTypeID, 1)
        return (a_2.I(__db, false, true, _execute) as Number).toInt()
    }
}
