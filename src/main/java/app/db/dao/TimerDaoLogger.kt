/*
 * Wraps another TimerDao, forwards every call to it, and queues a sync action after the writes
 * that insert records, delete records or insert tags. Reads and updateRecord pass straight
 * through. insertRecord, deleteRecord and insertTag first write through the wrapped dao, then hand
 * a RoomAction to HabitSyncManager.pushAction. Inserts serialize a push body with the shared Gson
 * instance and read the row back to choose the version they send.
 */
package app.db.dao

import app.core.GsonHolder
import app.timer.sync.TimerPushBody
import app.timer.sync.TimerTagPushBody
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomAction
import app.sync.HabitSyncManager

class TimerDaoLogger(val dao: TimerDao) : TimerDao {
    val gson = GsonHolder.get()

    override fun getAllRecords() = dao.getAllRecords()

    /**
     * Forwards without pushing any action, so duration changes made through this method are not
     * queued by this wrapper.
     */
    override fun updateRecord(day: Int, recordStartTime: Int, duration: Long) =
        dao.updateRecord(day, recordStartTime, duration)

    override fun insertRecord(timerRecord: RoomTimerRecord) {
        dao.insertRecord(timerRecord)

        val recordTime = timerRecord.startTime
        val updateTime = timerRecord.recordStartTime
        // The read comes after the insert so the version sent can come from the stored row; if
        // this lookup returns null, timerRecord.version is sent instead.
        val freshRecord = dao.getRecord(updateTime, recordTime)
        // The entity id joins startTime and recordStartTime with a tilde: startTime 540 and
        // recordStartTime 1000 give "540~1000".
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "timer",
                "$recordTime~$updateTime",
                1,
                gson.toJson(
                    TimerPushBody.PushFocusRecord(
                        timerRecord.day,
                        timerRecord.startTime,
                        timerRecord.recordStartTime,
                        timerRecord.duration,
                        timerRecord.target,
                        timerRecord.type,
                        timerRecord.tag,
                        timerRecord.version
                    )
                ),
                freshRecord?.version ?: timerRecord.version,
                0
            ),
            false
        )
    }

    override fun getRecordsInRange(startDay: Int, endDay: Int) =
        dao.getRecordsInRange(startDay, endDay)

    override fun getRecordsSince(startTime: Long) = dao.getRecordsSince(startTime)

    override fun getCount() = dao.getCount()

    override fun getRecord(day: Int, recordStartTime: Long) = dao.getRecord(day, recordStartTime)

    override fun deleteRecord(day: Int, recordStartTime: Long) {
        dao.deleteRecord(day, recordStartTime)
        // The delete action keys its id as recordStartTime~day, so day 3 and recordStartTime 600
        // give "600~3", and it carries an empty body and version 0.
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "timer",
                "$recordStartTime~$day",
                2,
                "",
                0,
                0
            ),
            false
        )
    }

    override fun getAllTags() = dao.getAllTags()

    override fun insertTag(timerTag: RoomTimerTag) {
        dao.insertTag(timerTag)

        val tagId = timerTag.tag
        // The tag string itself is the entity id; as with records, the tag is read back after
        // insertion, and timerTag.version is used when getTag finds nothing.
        val freshTag = dao.getTag(tagId)
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "timer_tag",
                tagId,
                1,
                gson.toJson(
                    TimerTagPushBody.FocusTag(
                        tagId,
                        timerTag.addTime,
                        timerTag.version
                    )
                ),
                freshTag?.version ?: timerTag.version,
                0
            ),
            false
        )
    }

    override fun getTag(tag: String) = dao.getTag(tag)
}
