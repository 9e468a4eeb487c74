package app.db.dao

import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag

/**
 * Access to the focus timer tables TimerRecord and TimerTag of HabitDataBase. TimerDaoImpl runs
 * the queries; TimerDaoLogger wraps it and records a sync action for each write.
 */
interface TimerDao {
    fun getAllRecords(): List<RoomTimerRecord>

    fun updateRecord(day: Int, recordStartTime: Int, duration: Long)

    fun insertRecord(timerRecord: RoomTimerRecord)

    fun getRecordsInRange(startDay: Int, endDay: Int): List<RoomTimerRecord>

    fun getRecordsSince(startTime: Long): List<RoomTimerRecord>

    fun getCount(): Int

    fun getRecord(day: Int, recordStartTime: Long): RoomTimerRecord?

    fun deleteRecord(day: Int, recordStartTime: Long)

    fun getAllTags(): List<RoomTimerTag>

    fun insertTag(timerTag: RoomTimerTag)

    fun getTag(tag: String): RoomTimerTag?
}
