/*
 * Wraps a HabitDao by delegation. After many mutating calls it queues a lambda that builds sync
 * actions from RoomActionFactory or ActionWithScheduleFactory. A single IO coroutine runs the
 * queued lambdas one at a time and passes each result to pushQueued. Reads, bulk deletes, version
 * updates, sublist inserts and suspend functions go straight to the wrapped dao. Actions are built
 * later than the write, so most habit actions re-read the row at run time and fall back to a
 * snapshot taken before the write.
 */
package app.habit3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.db.RoomTag
import stats.StatTaskData

/**
 * Any HabitDao member not overridden here is forwarded to dao unchanged through by dao.
 */
class SyncingHabitDao(val dao: HabitDao) : HabitDao by dao {

    private val queueScope = CoroutineScope(Dispatchers.IO)
    /**
     * With unlimited capacity, trySend fails only once the channel is closed. Until then, every
     * action goes through the background loop.
     */
    private val queue = Channel<() -> Any?>(capacity = Channel.UNLIMITED)

    init {
        // A single consumer means actions run strictly in enqueue order, one at a time, off the
        // caller's thread.
        queueScope.launch {
            for (action in queue) {
                // runCatching drops any exception from building or pushing an action, so one
                // failure does not end the loop. The result may be a single action or a list of
                // them.
                runCatching { pushQueued(action()) }
            }
        }
    }

    // Runs the action on the calling thread when the queue does not accept it.
    private fun enqueueSync(action: () -> Any?) {
        if (queue.trySend(action).isFailure) {
            pushQueued(action())
        }
    }

    /**
     * A negative id returns at once with nothing queued. The action captures the habit object as
     * passed, not a row re-read from the database.
     */
    override fun insertHabit(habit: RoomHabit): Long {
        val result = dao.insertHabit(habit)
        if (result < 0) return result
        enqueueSync {
            RoomActionFactory.fromHabit(habit, null)
        }
        return result
    }

    override fun deleteRecordsOfHabit(habitId: Long) {
        // Records are listed before the delete because afterwards they can no longer be found.
        // Each record yields one type 2 action, and an empty list queues an empty list.
        val records = dao.listRecordsByHabitId(habitId)
        dao.deleteRecordsOfHabit(habitId)
        enqueueSync { records.map { RoomActionFactory.fromRecordProgress(it) } }
    }

    override fun updateGoal(
        startDate: Int,
        habitId: Long,
        title: String?,
        note: String?,
        isArchived: Boolean,
    ): Int {
        // The habit is read before the update to learn it exists; the queued action, built later,
        // carries the row as changed. Nothing is queued for an unknown id.
        val old = dao.findHabitById(habitId)
        val result = dao.updateGoal(startDate, habitId, title, note, isArchived)
        if (old != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: old, null) }
        }
        return result
    }

    override fun updateDatesAndRepeat(
        repeatConfig: String,
        endDate: Int,
        startDate: Int,
        habitId: Long,
    ): Int {
        // Read before the update, as in updateGoal.
        val old = dao.findHabitById(habitId)
        val result = dao.updateDatesAndRepeat(repeatConfig, endDate, startDate, habitId)
        if (old != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: old, null) }
        }
        return result
    }

    /**
     * These pass-throughs, including the deleteAll methods, queue nothing.
     */
    override fun countFinishedRecords(): Int = dao.countFinishedRecords()
    override fun findAllHabits(): List<RoomHabit> = dao.findAllHabits()
    override fun deleteAllTags(): Int = dao.deleteAllTags()
    override fun deleteAllSublists(): Int = dao.deleteAllSublists()

    override fun deleteHabit(habitId: Long): Int {
        // At run time the re-read finds no row after a successful delete. The action is then built
        // from the pre-delete snapshot and keeps operationType 1.
        val habit = dao.findHabitById(habitId)
        val result = dao.deleteHabit(habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    /**
     * Version changes are written locally only and never queued.
     */
    override fun updateRecordVersion(
        day: Int,
        version: Int,
        habitId: Long,
    ): Int = dao.updateRecordVersion(day, version, habitId)

    override fun findHabitById(habitId: Long): RoomHabit? = dao.findHabitById(habitId)

    override fun deleteAllRecords(): Int = dao.deleteAllRecords()
    override fun deleteAllReminders(): Int = dao.deleteAllReminders()
    override fun deleteAllHabits(): Int = dao.deleteAllHabits()

    override fun listRecordsByHabitId(habitId: Long): List<RoomHabitRecord> = dao.listRecordsByHabitId(habitId)
    override fun findMaxWeight(): Int? = dao.findMaxWeight()
    override fun countRecords(habitId: Long): Int = dao.countRecords(habitId)

    override fun updateTime(
        startTime: Int,
        duration: Int,
        habitId: Long,
    ): Int {
        // As in the other field updates, an action is queued whenever the habit existed
        // beforehand, even if the update changed 0 rows.
        val habit = dao.findHabitById(habitId)
        val result = dao.updateTime(startTime, duration, habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun deleteRecord(startDate: Int, habitId: Long) {
        // The record is fetched before it is deleted. If no record is found, nothing is queued.
        val rec = dao.findRecordByDayAndHabit(startDate, habitId)
        dao.deleteRecord(startDate, habitId)
        if (rec != null) {
            enqueueSync {
                // The pre-delete record produces a type 1 edit action, not the type 2 action used
                // by deleteRecordsOfHabit.
                RoomActionFactory.fromRecord(rec)
            }
        }
    }

    override fun insertOrReplaceRecord(record: RoomHabitRecord): Long {
        // The queued action uses the caller's record object and its version, not the row as
        // stored.
        val result = dao.insertOrReplaceRecord(record)
        if (result < 0) return result
        enqueueSync { RoomActionFactory.fromRecord(record) }
        return result
    }

    override fun insertRecordId(record: RoomHabitRecord): Long {
        val result = dao.insertRecordId(record)
        if (result < 0) return result
        enqueueSync {
            RoomActionFactory.fromRecord(record)
        }
        return result
    }

    override fun findRecordByDayAndHabit(day: Int, habitId: Long): RoomHabitRecord? =
        dao.findRecordByDayAndHabit(day, habitId)

    override fun deleteReminder(habitId: Long): Int {
        // Deleting a reminder queues a habit action, not a reminder action.
        val habit = dao.findHabitById(habitId)
        val result = dao.deleteReminder(habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun countFinishedRecordsOfHabit(habitId: Long): Int = dao.countFinishedRecordsOfHabit(habitId)

    override fun updateRecord(record: RoomHabitRecord): Int {
        val result = dao.updateRecord(record)
        // Only a negative result skips queueing. An update that matched no row returns 0 and still
        // queues an action.
        if (result < 0) return result
        enqueueSync { RoomActionFactory.fromRecord(record) }
        return result
    }

    override fun findFinishedRecordOfDay(day: Int): RoomHabitRecord? = dao.findFinishedRecordOfDay(day)

    override fun findTaskRecordsByHabitTypes(habitTypeIDs: List<String>): List<RoomHabitRecord> =
        dao.findTaskRecordsByHabitTypes(habitTypeIDs)

    override fun findSublistsByIds(idList: ArrayList<Long>): List<RoomSublist> =
        dao.findSublistsByIds(idList)

    override fun findRecordsOfFixedHabitType(): List<RoomHabitRecord> = dao.findRecordsOfFixedHabitType()

    override fun findHabitsByType(habitTypeID: String): List<RoomHabit> = dao.findHabitsByType(habitTypeID)

    override fun deleteTagsOfType(type: String): Int {
        // Tags are read first so the actions can describe rows that are about to be deleted.
        // Unlike the other methods, a result of 0 also skips queueing.
        val tags = dao.findTagsByType(type)
        val result = dao.deleteTagsOfType(type)
        if (result <= 0) return result
        enqueueSync { tags.map { ActionWithScheduleFactory.fromTag(it) } }
        return result
    }

    override fun deleteTag(type: String, value: String): Int {
        // An unknown tag returns -1 without calling deleteTag at all.
        val tag = dao.findTag(type, value) ?: return -1
        val result = dao.deleteTag(type, value)
        if (result < 0) return result
        enqueueSync { ActionWithScheduleFactory.fromTag(tag) }
        return result
    }

    override fun insertTag(tag: RoomTag): Long {
        val result = dao.insertTag(tag)
        if (result < 0) return result
        // The action is built from the tag as passed in.
        enqueueSync { ActionWithScheduleFactory.fromTag(tag) }
        return result
    }

    override fun updateTags(tags: String, habitId: Long): Int {
        val habit = dao.findHabitById(habitId)
        val result = dao.updateTags(tags, habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun updateIcon(icon: String, habitId: Long): Int {
        val habit = dao.findHabitById(habitId)
        val result = dao.updateIcon(icon, habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun findTagsByType(type: String): List<RoomTag> = dao.findTagsByType(type)

    override fun countAllRecords(): Int = dao.countAllRecords()

    override fun updateColor(color: String, habitId: Long): Int {
        val habit = dao.findHabitById(habitId)
        val result = dao.updateColor(color, habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun updateSubTaskIds(subTaskIDs: String, habitTypeId: Long): Int {
        // The habitTypeId argument is used as the habit id, both for the lookup and for the
        // deferred re-read.
        val habit = dao.findHabitById(habitTypeId)
        val result = dao.updateSubTaskIds(subTaskIDs, habitTypeId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitTypeId) ?: habit, null) }
        }
        return result
    }

    override fun insertReminder(reminder: RoomHabitReminder): Long {
        val result = dao.insertReminder(reminder)
        if (result < 0) return result
        // ActionWithScheduleFactory builds the action from the reminder object as passed.
        enqueueSync { ActionWithScheduleFactory.fromReminder(reminder) }
        return result
    }

    override fun findReminderByHabitId(habitId: Long): RoomHabitReminder? =
        dao.findReminderByHabitId(habitId)

    /**
     * Sublist inserts are not queued.
     */
    override fun insertSublist(sublist: RoomSublist): Long = dao.insertSublist(sublist)

    override fun findTag(type: String, value: String): RoomTag? = dao.findTag(type, value)

    /**
     * Same pattern as the other field updates: snapshot first, then update, then a deferred
     * re-read that falls back to the snapshot.
     */
    override fun updateName(name: String, habitId: Long): Int {
        val habit = dao.findHabitById(habitId)
        val result = dao.updateName(name, habitId)
        if (habit != null) {
            enqueueSync { RoomActionFactory.fromHabit(dao.findHabitById(habitId) ?: habit, null) }
        }
        return result
    }

    override fun findHabitsActiveOn(day: Int): List<RoomHabit> = dao.findHabitsActiveOn(day)

    override fun findRecordsOfDay(day: Int): List<RoomHabitRecord> = dao.findRecordsOfDay(day)

    override fun findAllSublists(): List<RoomSublist> = dao.findAllSublists()

    override suspend fun loadAllSuspend(): List<RoomHabitRecord> = dao.loadAllSuspend()

    override suspend fun countBetween(start: Int, end: Int): Int =
        dao.countBetween(start, end)

    override suspend fun countFinishedBetween(
        start: Int,
        end: Int,
    ): Int = dao.countFinishedBetween(start, end)

    override suspend fun findDaysWithFinishedRecords(): Any? = dao.findDaysWithFinishedRecords()

    override suspend fun findFinishedRecordsBetween(start: Int, end: Int): List<RoomHabitRecord> =
        dao.findFinishedRecordsBetween(start, end)

    override suspend fun countFinishedPerHabit(): List<StatTaskData> = dao.countFinishedPerHabit()

    override suspend fun countFinishedBetweenForHabit(
        habitId: Long,
        start: Int,
        end: Int,
    ): Int {
        // Suspend calls pass straight through and queue nothing.
        return dao.countFinishedBetweenForHabit(habitId, start, end)
    }

    override suspend fun findFinishedRecordsOfHabitBetween(
        habitTypeId: Long,
        fromDate: Int,
        toDate: Int,
    ): Any? {
        return dao.findFinishedRecordsOfHabitBetween(habitTypeId, fromDate, toDate)
    }
}
