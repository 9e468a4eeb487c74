/*
 * Implements HabitDao over a Room database. Every method wraps its arguments and a selector number
 * in one helper object, runs it through Room's performBlocking or, in suspend methods,
 * performSuspending, and casts the untyped result to the declared type. Every query and count
 * passes (true, false) as the isReadOnly and inTransaction flags. Every insert, update and delete
 * passes (false, true), so each write runs in its own transaction and reads do not. The two
 * IN-list lookups build their SQL here, with one placeholder per id, before passing it on.
 */
package app.habit3

import app.brinotor.EntityInsertAdapter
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
import app.brinotor.SqlQueryFunction1
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import stats.StatTaskData

/**
 * Each method packs its arguments into a helper object and hands it to performBlocking, whose untyped result
 * is cast, or to performSuspending from suspend functions. The two Boolean flags differ by method; keep each
 * method's pair as it stands.
 */
class TaskDaoImpl(val __db: RoomDatabase) : HabitDao {
    /**
     * These four adapters differ only in their constructor number, 26 to 29. They are public, so
     * helpers that are handed this DAO, such as LambdaAdapter and RecordWriteAction, can reach
     * them through it.
     */
    val insertionAdapter26 = EntityInsertionAdapter(26)
    val insertionAdapter27 = EntityInsertionAdapter(27)
    val insertionAdapter28 = EntityInsertionAdapter(28)
    val insertionAdapter29 = EntityInsertionAdapter(29)
    /**
     * Kind 0 of TaskEntityInsertAdapter binds a RoomTag's type, value and version into INSERT OR
     * REPLACE INTO TaskTag, so a conflicting row is replaced rather than rejected.
     */
    val tagInsertAdapter = TaskEntityInsertAdapter(0)
    /**
     * Kind 1 binds the sixteen RoomHabitRecord columns into INSERT OR REPLACE INTO TaskRecord and
     * writes goalUnit and goalType as NULL when they are absent.
     */
    val recordInsertAdapter = TaskEntityInsertAdapter(1)
    /**
     * EntityInsertAdapter is a different class from TaskEntityInsertAdapter, so its 1 does not
     * select TaskEntityInsertAdapter's TaskRecord branch.
     */
    val sublistAdapter = EntityInsertAdapter(1)

    override fun updateColor(color: String, habitId: Long): Int {
        // TaskListFieldUpdate is shared by updateTags, updateSubTaskIds, updateName, updateIcon
        // and updateColor. Only the trailing number differs, 0 to 4 in that order.
        val _execute = TaskListFieldUpdate(color, habitId, 4)
        // The result is cast to Number before toInt, so either a boxed Integer or a boxed Long
        // converts. For example, a helper that returns 1L for one changed row yields 1. A null
        // result makes the non-null cast throw instead of giving 0.
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun insertHabit(habit: RoomHabit): Long {
        // LambdaAdapter receives this DAO and the entity. Its selectors are 24 for habits, 25 for
        // tags, 26 for reminders and 27 for sublists, one per insert method.
        val _execute = LambdaAdapter(24, this, habit)
        // toLong keeps the helper's full 64-bit value. For example, 5000000000L stays intact,
        // where the toInt used by the update methods would truncate it.
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override fun updateName(name: String, habitId: Long): Int {
        val _execute = TaskListFieldUpdate(name, habitId, 2)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun countFinishedRecords(): Int {
        // The imported RoomQueryFunction takes only a selector, so that number alone picks the
        // statement. This class uses 15 to 28 of it.
        val _execute = RoomQueryFunction(28)
        // Unlike most count methods, this one passes true, false. So do countFinishedRecordsOfHabit,
        // countRecords(habitId) and countAllRecords.
        return (performBlocking(__db, true, false, _execute) as Number).toInt()
    }

    override suspend fun countFinishedOnDay(day: Int): Any? {
        // DbQueryFunction takes the day first and the selector second, the reverse of
        // HabitDbQuery. Selectors 16 to 19 are shared out among countFinishedOnDay,
        // findFinishedRecordOfDay, findRecordsOfDay and findHabitsActiveOn.
        val _execute = DbQueryFunction(day, 16)
        // Suspend variants go through performSuspending and return Any?, so callers must cast the result
        // themselves.
        return performSuspending(__db, true, false, _execute)
    }

    override fun updateRecord(record: RoomHabitRecord): Int {
        // RecordWriteAction selectors are 0 for insertRecordId, 1 for insertOrReplaceRecord and 2
        // for updateRecord. All three pass this DAO along with the record.
        val _execute = RecordWriteAction(this, record, 2)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun deleteRecordsOfHabit(habitId: Long) {
        val _execute = HabitDbQuery(12, habitId)
        // The write's result is discarded, so callers of this Unit method cannot learn how many
        // rows were removed.
        performBlocking(__db, false, true, _execute)
    }

    override suspend fun findAllDoneDayRecords(): Any? {
        // Selector 17 here belongs to the imported RoomQueryFunction. It is unrelated to
        // DbQueryFunction's 17 in findFinishedRecordOfDay, because numbers are read per helper
        // class.
        val _execute = RoomQueryFunction(17)
        return performSuspending(__db, true, false, _execute)
    }

    override fun deleteTag(type: String, value: String): Int {
        // RoomQueryExecutor takes its selector first, then type and value. deleteTag uses 5 and
        // findTag uses 6 with the same pair.
        val _execute = RoomQueryExecutor(5, type, value)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun listRecordsByHabitId(habitID: Long): List<RoomHabitRecord> {
        val _execute = HabitDbQuery(9, habitID)
        // This is an unchecked cast: only the List itself is checked at runtime. A list holding
        // another element type fails later, where an element is first read as a RoomHabitRecord.
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun updateHabitVersion(version: Int, habitId: Long): Int {
        // This is RoomDaoQuery's two-argument form: version first, habitId second, and no selector
        // number.
        val _execute = RoomDaoQuery(version, habitId)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun findFinishedRecordsOfHabit(habitId: Long): Any? {
        // HabitDbQuery takes the selector first and the id second. Numbers 6 to 14 each belong to
        // exactly one method in this class.
        val _execute = HabitDbQuery(10, habitId)
        return performSuspending(__db, true, false, _execute)
    }

    override fun findFinishedRecordOfDay(day: Int): RoomHabitRecord? {
        val _execute = DbQueryFunction(day, 17)
        // The nullable cast lets a null result through unchanged. Any non-null object other than a
        // RoomHabitRecord throws ClassCastException.
        return performBlocking(__db, true, false, _execute) as RoomHabitRecord?
    }

    override fun findTaskRecordsByHabitTypes(habitTypeIDs: List<String>): List<RoomHabitRecord> {
        val _stringBuilder = StringBuilder()
        // _inputSize fixes the number of ? placeholders. For example, ["a","b","c"] gives IN
        // (?,?,?), and an empty list gives IN () with nothing between the parentheses.
        val _inputSize = habitTypeIDs.size
        _stringBuilder.append("SELECT TaskRecord.*, TaskList.habitTypeID FROM TaskRecord JOIN TaskList ON TaskList.habitID = TaskRecord.habitID WHERE TaskList.habitTypeID IN (")!!
        // _inputSize goes to appendPlaceholders while the builder is still open after "IN (". The closing
        // parenthesis is appended only afterwards.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _query = _stringBuilder.toString()
        // The same list travels with the query, so bound values and placeholders match in count
        // only if habitTypeIDs is not changed after its size was read.
        val _execute = HabitStatementBlock(_query, habitTypeIDs, 15)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun findSublistsByIds(idList: ArrayList<Long>): List<RoomSublist> {
        val _stringBuilder = StringBuilder()
        val _inputSize = idList.size
        // The IN clause is built the same way as in findTaskRecordsByHabitTypes, over Sublist.id.
        // For example, two ids give SELECT * FROM Sublist WHERE id IN (?,?).
        _stringBuilder.append("SELECT * FROM Sublist WHERE id IN (")!!
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _query = _stringBuilder.toString()
        // SqlQueryFunction1 takes selector 6 first, then the finished query, then the ids to bind
        // into it.
        val _execute = SqlQueryFunction1(6, _query, idList)
        return performBlocking(__db, true, false, _execute) as List<RoomSublist>
    }

    override fun findTagsByType(type: String): List<RoomTag> {
        // This fully qualified app.db.insertion.RoomQueryFunction is not the imported app.db.dao
        // class, and it takes a String before its selector. Its 24 is therefore not the 24 that
        // deleteAllHabits passes to the imported class.
        val _execute = app.db.insertion.RoomQueryFunction(type, 24)
        return performBlocking(__db, true, false, _execute) as List<RoomTag>
    }

    override fun insertTag(tag: RoomTag): Long {
        val _execute = LambdaAdapter(25, this, tag)
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override fun updateGoal(goalTarget: Int, habitId: Long, goalType: String?, goalUnit: String?, goalSwitch: Boolean): Int {
        // All five goal values go to PlayerViewFactory in the method's own parameter order.
        // goalType and goalUnit may be null.
        val _execute = PlayerViewFactory(goalTarget, habitId, goalType, goalUnit, goalSwitch)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findHabitsByType(habitTypeID: String): List<RoomHabit> {
        val _execute = app.db.insertion.RoomQueryFunction(habitTypeID, 27)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun findReminderByHabitId(id: Long): RoomHabitReminder? {
        val _execute = HabitDbQuery(6, id)
        return performBlocking(__db, true, false, _execute) as RoomHabitReminder?
    }

    override suspend fun findFinishedRecordsBetween(start: Int, end: Int): List<RoomHabitRecord> {
        val _execute = RecordQueryLambda(start, end, 6)
        // Unlike the suspend methods that return Any?, this one casts inside the DAO, so a
        // non-List result fails here rather than at the caller. The elements are still unchecked.
        return performSuspending(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun insertRecordId(record: RoomHabitRecord): Long {
        val _execute = RecordWriteAction(this, record, 0)
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override fun findTag(type: String, value: String): RoomTag? {
        val _execute = RoomQueryExecutor(6, type, value)
        return performBlocking(__db, true, false, _execute) as RoomTag?
    }

    override fun insertReminder(reminder: RoomHabitReminder): Long {
        val _execute = LambdaAdapter(26, this, reminder)
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override fun updateRecordVersion(day: Int, version: Int, habitId: Long): Int {
        // HabitRecordQuery receives version, habitId and day in that order, not in the parameter
        // order day, version, habitId, followed by selector 1.
        val _execute = HabitRecordQuery(version, habitId, day, 1)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun deleteHabitRow(habitId: Long): Int {
        // Only selector 11 runs here. Removing the habit's records (12, deleteRecordsOfHabit) and
        // its reminder (7, deleteReminder) are separate calls, each in its own transaction.
        val _execute = HabitDbQuery(11, habitId)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findMaxWeight(): Int? {
        val _execute = RoomQueryFunction(22)
        // as Int? does no numeric conversion, unlike the Number casts elsewhere. Null passes
        // through, a boxed Integer unboxes, and any other Number type throws ClassCastException.
        return performBlocking(__db, true, false, _execute) as Int?
    }

    override fun deleteAllTags(): Int {
        // This is selector 27 of the imported RoomQueryFunction. findHabitsByType passes its own
        // 27 to the app.db.insertion class instead.
        val _execute = RoomQueryFunction(27)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun updateIcon(icon: String, habitId: Long): Int {
        val _execute = TaskListFieldUpdate(icon, habitId, 3)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findRecordByDayAndHabit(day: Int, habitID: Long): RoomHabitRecord? {
        // The three-argument RoomDaoQuery puts the selector between day and habitId. It is 4 here,
        // 6 in deleteRecord and 7 in findRecordsOfHabitFrom.
        val _execute = RoomDaoQuery(day, 4, habitID)
        return performBlocking(__db, true, false, _execute) as RoomHabitRecord?
    }

    override fun findAllSublists(): List<RoomSublist> {
        val _execute = RoomQueryFunction(18)
        return performBlocking(__db, true, false, _execute) as List<RoomSublist>
    }

    override fun countFinishedRecordsOfHabit(habitId: Long): Int {
        val _execute = HabitDbQuery(8, habitId)
        return (performBlocking(__db, true, false, _execute) as Number).toInt()
    }

    override fun insertOrReplaceRecord(record: RoomHabitRecord): Long {
        val _execute = RecordWriteAction(this, record, 1)
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override suspend fun countBetween(start: Int, end: Int): Int {
        val _execute = RecordQueryLambda(start, end, 3)
        // The result is cast straight to Int rather than through Number, so it must arrive as a
        // boxed Integer. A Long would throw ClassCastException.
        return performSuspending(__db, true, false, _execute) as Int
    }

    override fun updateTime(startTime: Int, duration: Int, habitId: Long): Int {
        // habitId is forwarded unchanged as HabitRecordQuery's third argument, with no trailing
        // selector number as in the other HabitRecordQuery calls.
        val _execute = HabitRecordQuery(startTime, duration, habitId)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun deleteReminder(habitId: Long): Int {
        val _execute = HabitDbQuery(7, habitId)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun countFinishedBetween(start: Int, end: Int): Int {
        // RecordQueryLambda takes start, then end, then the selector. Selectors 2 to 6 are spread
        // across the five range methods, and only selector 4 (findRecordsInRange) runs blocking.
        val _execute = RecordQueryLambda(start, end, 2)
        return performSuspending(__db, true, false, _execute) as Int
    }

    override fun findRecordsOfHabitFrom(day: Int, habitId: Long): List<RoomHabitRecord> {
        // RoomDaoQuery takes day, a selector and a Long here. updateHabitVersion uses its
        // two-argument form.
        val _execute = RoomDaoQuery(day, 7, habitId)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun deleteTagsOfType(type: String): Int {
        val _execute = app.db.insertion.RoomQueryFunction(type, 25)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun countFinishedBetweenForHabit(habitId: Long, start: Int, end: Int): Int {
        // In this form habitId comes first, then start and end, then selector 3.
        // findFinishedRecordsOfHabitBetween uses the same form with 4.
        val _execute = HabitRecordQuery(habitId, start, end, 3)
        return performSuspending(__db, true, false, _execute) as Int
    }

    override suspend fun findAllDoneDaysBetween(start: Int, end: Int): Any? {
        val _execute = RecordQueryLambda(start, end, 5)
        return performSuspending(__db, true, false, _execute)
    }

    override fun findHabitsActiveOn(day: Int): List<RoomHabit> {
        val _execute = DbQueryFunction(day, 19)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun deleteRecord(day: Int, habitId: Long) {
        val _execute = RoomDaoQuery(day, 6, habitId)
        performBlocking(__db, false, true, _execute)
    }

    override fun deleteAllHabits(): Int {
        // The five delete-all methods pass selectors 24 (habits), 23 (reminders), 25 (sublists),
        // 26 (records) and 27 (tags) to the imported RoomQueryFunction. Each runs in its own
        // transaction, so clearing everything takes five separate transactions, not one.
        val _execute = RoomQueryFunction(24)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun findFinishedRecordsOfHabitBetween(habitId: Long, start: Int, end: Int): Any? {
        val _execute = HabitRecordQuery(habitId, start, end, 4)
        return performSuspending(__db, true, false, _execute)
    }

    override fun deleteAllRecords(): Int {
        val _execute = RoomQueryFunction(26)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun updateTags(tags: String, habitId: Long): Int {
        val _execute = TaskListFieldUpdate(tags, habitId, 0)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override suspend fun countFinishedPerHabit(): List<StatTaskData> {
        val _execute = RoomQueryFunction(20)
        // The elements are StatTaskData rather than Room entities, and the cast checks only that a
        // List came back.
        return performSuspending(__db, true, false, _execute) as List<StatTaskData>
    }

    override fun findRecordsOfDay(day: Int): List<RoomHabitRecord> {
        val _execute = DbQueryFunction(day, 18)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun deleteAllSublists(): Int {
        val _execute = RoomQueryFunction(25)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findRecordsInRange(start: Int, end: Int): List<RoomHabitRecord> {
        val _execute = RecordQueryLambda(start, end, 4)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    override fun findAllHabits(): List<RoomHabit> {
        // All habits, heaviest weight first (variant 15 of RoomQueryFunction); variants 15 and 21
        // were swapped here, which returned habit records where habits are expected.
        val _execute = RoomQueryFunction(15)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun updateTagVersion(status: Int, type: String, value: String) {
        // VersionUpdateFunction gets type, status, selector 1 and value in that order, which is
        // not the method's order status, type, value. The result is discarded.
        val _execute = VersionUpdateFunction(type, status, 1, value)
        performBlocking(__db, false, true, _execute)
    }

    override fun insertSublist(sublist: RoomSublist): Long {
        val _execute = LambdaAdapter(27, this, sublist)
        return (performBlocking(__db, false, true, _execute) as Number).toLong()
    }

    override fun countRecords(habitId: Long): Int {
        val _execute = HabitDbQuery(13, habitId)
        return (performBlocking(__db, true, false, _execute) as Number).toInt()
    }

    override fun deleteAllReminders(): Int {
        val _execute = RoomQueryFunction(23)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findRecordsOfFixedHabitType(): List<RoomHabitRecord> {
        val _execute = RoomQueryFunction(21)
        return performBlocking(__db, true, false, _execute) as List<RoomHabitRecord>
    }

    /**
     * endDate is passed before startDate, following the method's own parameter order.
     */
    override fun updateDatesAndRepeat(repeatConfig: String, endDate: Int, startDate: Int, habitId: Long): Int {
        // The dates are Int days, while habitId is a Long.
        val _execute = TaskListDateUpdate(repeatConfig, endDate, startDate, habitId)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }

    override fun findHabitsByTag(tag: String): List<RoomHabit> {
        val _execute = app.db.insertion.RoomQueryFunction(tag, 26)
        return performBlocking(__db, true, false, _execute) as List<RoomHabit>
    }

    override fun countAllRecords(): Int {
        val _execute = RoomQueryFunction(16)
        return (performBlocking(__db, true, false, _execute) as Number).toInt()
    }

    override fun findHabitById(id: Long): RoomHabit? {
        val _execute = HabitDbQuery(14, id)
        return performBlocking(__db, true, false, _execute) as RoomHabit?
    }

    override suspend fun findDaysWithFinishedRecords(): Any? {
        val _execute = RoomQueryFunction(19)
        return performSuspending(__db, true, false, _execute)
    }

    override fun updateSubTaskIds(subTaskIDs: String, habitId: Long): Int {
        val _execute = TaskListFieldUpdate(subTaskIDs, habitId, 1)
        return (performBlocking(__db, false, true, _execute) as Number).toInt()
    }
}
