/*
 * Implements TimerDao for timer records and tags on top of a RoomDatabase. Each method wraps its
 * work in a command object chosen by an integer code, runs it through performBlocking, and casts
 * the untyped result to the declared return type, so a code that yields a different type fails at
 * the cast. Insert commands receive this DAO along with the entity, which gives them access to the
 * two insertion adapters held here.
 */
package app.db.dao

import alarm.habit.edit.RecordQueryLambda
import alarm.schedule.dao.LambdaAdapter
import app.codec.LambdaDispatcher
import app.dao.HabitDbQuery
import app.dao.RoomDaoQuery
import app.db.insertion.EntityInsertionAdapter
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * Every method builds a command object and passes it to performBlocking. Reads pass (true, false) and writes
 * pass (false, true); new methods should keep that pairing.
 */
class TimerDaoImpl(
    val __db: RoomDatabase
) : TimerDao {
    /**
     * Both adapters are built once with the DAO and kept for its lifetime. Insert methods pass
     * this DAO to their commands rather than passing an adapter.
     */
    val __insertAdapterOfRoomTimerRecord = EntityInsertionAdapter(23)

    val __insertAdapterOfRoomTimerTag = EntityInsertionAdapter(24)

    override fun getCount(): Int {
        val _cmdTypeAndReturnType =   RoomQueryFunction(1)

        // The result is taken as a Number before narrowing, so any integral type that
        // performBlocking returns is accepted.
        return (performBlocking(__db, true, false, _cmdTypeAndReturnType) as
                Number).toInt()
    }

    override fun getRecordsInRange(
        startTime: Int,
        endTime: Int
    ): List<RoomTimerRecord> {
        val _cmdTypeAndReturnType =   RecordQueryLambda(startTime,endTime,1)

        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as
                List<RoomTimerRecord>
    }

    override fun updateRecord(
        itemId: Int,
        curTimestamp: Int,
        version: Long
    ) {
        // This matches HabitRecordQuery's (Int, Long, Int, Int) constructor: curTimestamp becomes
        // habitId, version becomes time and itemId becomes day. Operation 0 then binds them in
        // that order to version, start_time and record_start_time.
        val _cmdTypeAndReturnType =   HabitRecordQuery(curTimestamp, version, itemId, 0)

        performBlocking(__db, false, true,
            _cmdTypeAndReturnType)
    }

    override fun getRecordsSince(startTime: Long): List<RoomTimerRecord> {
        val _cmdTypeAndReturnType =   HabitDbQuery(5,startTime)
        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as List<RoomTimerRecord>
    }

    override fun insertRecord(record: RoomTimerRecord) {
        val _cmdTypeAndReturnType =   LambdaAdapter(14, this,record)
        performBlocking(__db, false, true,
            _cmdTypeAndReturnType)
    }

    override fun getAllRecords(): List<RoomTimerRecord> {
        val _cmdTypeAndReturnType =   LambdaDispatcher(29)

        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as List<RoomTimerRecord>
    }

    override fun deleteRecord(
        curTimestamp: Int,
        timerId: Long
    ) {
        val _cmdTypeAndReturnType =   RoomDaoQuery(curTimestamp,3,timerId)

        performBlocking(__db, false, true,
            _cmdTypeAndReturnType)
    }

    override fun getAllTags(): List<RoomTimerTag> {
        val _cmdTypeAndReturnType =   RoomQueryFunction(0)

        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as List<RoomTimerTag>
    }

    override fun insertTag(tag: RoomTimerTag) {
        val _cmdTypeAndReturnType =   LambdaAdapter(15, this,tag)
        performBlocking(__db, false, true,
            _cmdTypeAndReturnType)
    }

    override fun getRecord(
        itemId: Int,
        day: Long
    ): RoomTimerRecord? {
        val _cmdTypeAndReturnType =   RoomDaoQuery(itemId,2,day)

        // A query that finds no row gives null, which the caller checks.
        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as RoomTimerRecord?
    }

    override fun getTag(name: String): RoomTimerTag? {
        // Written fully qualified because the unqualified RoomQueryFunction used by getCount and
        // getAllTags resolves to a different class from this app.db.insertion one.
        val _cmdTypeAndReturnType =   app.db.insertion.RoomQueryFunction(name, 21)

        return performBlocking(__db, true, false,
            _cmdTypeAndReturnType) as RoomTimerTag?
    }

}
