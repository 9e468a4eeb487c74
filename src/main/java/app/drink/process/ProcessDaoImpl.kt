/*
 * Implements ProcessDao as a thin synchronous layer over a RoomDatabase. Each method builds a
 * small query object from its arguments plus a fixed integer code, runs it through
 * performBlocking, and casts the untyped result to the interface's return type. The insert and
 * bulk-update methods pass this DAO itself into GuideActionHandler along with the entity. Apart
 * from the database, the only state is three adapters built once at construction.
 */
package app.drink.process

import alarm.habit.edit.DbQueryFunction
import alarm.habit.edit.RecordQueryLambda
import app.dao.HabitDbQuery
import app.dao.RoomDaoQuery
import app.habit3.DbActionFunction
import app.habit3.TaskEntityInsertAdapter
import app.subscribe.guide.GuideActionHandler
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase

/**
 * Every query runs through performBlocking on __db. Reads pass the flag pair (true, false) and writes pass
 * (false, true).
 */
class ProcessDaoImpl(
    val __db: RoomDatabase,
) : ProcessDao {
    val insertAdapter2 = TaskEntityInsertAdapter(2)
    val insertAdapter3 = TaskEntityInsertAdapter(3)
    val insertAdapter4 = TaskEntityInsertAdapter(4)

    /**
     * Blocks the calling thread until the block finishes; the cast throws ClassCastException if
     * the block yields anything other than an Int.
     */
    override fun count(): Int  = performBlocking(
        __db, true, false, DbActionFunction(12)
    ) as Int

    override fun deleteById(id: Long) {
        performBlocking(__db, false, true, HabitDbQuery(15, id))
    }

    /**
     * updateState and updateTarget share the RoomDaoQuery class with the same argument order
     * (processType, then id) and differ only in the integer code.
     */
    override fun updateState(processType: Int, id: Long) {
        performBlocking(__db, false, true, RoomDaoQuery(processType, 11, id))
    }

    override fun getStatus(processType: Int): Int  = performBlocking(
        __db, true, false, DbQueryFunction(processType, 23)
    ) as Int

    override fun insertTarget(processType: Int, id: Long) {
        performBlocking(__db, false, true, RoomDaoQuery(processType, 8, id))
    }

    override fun updateTarget(processType: Int, id: Long) {
        performBlocking(__db, false, true, RoomDaoQuery(processType, 10, id))
    }

    /**
     * The cast is nullable, so a null result from the block comes back as null instead of failing.
     */
    override fun getRecord(): RoomProcessRecord? = performBlocking(
        __db, true, false, DbActionFunction(11)
    ) as RoomProcessRecord?

    override fun insertRule(rule: RoomProcessRule): Long  = performBlocking(
        __db, false, true, GuideActionHandler(2, this, rule)
    ) as Long

    /**
     * The handler receives this DAO together with the record, and its result is returned as the
     * Long unchanged.
     */
    override fun insertTargetRecord(record: RoomProcessTargetRecord): Long  = performBlocking(
        __db, false, true, GuideActionHandler(4, this, record)
    ) as Long

    override fun getRule(id: Long): RoomProcessRule? = performBlocking(
        __db, true, false, HabitDbQuery(18, id)
    ) as RoomProcessRule?

    override fun deleteRule(id: Long) {
        performBlocking(__db, false, true, HabitDbQuery(17, id))
    }

    /**
     * The cast to List is unchecked, so element types are not verified here and a wrong element
     * type only fails when an element is used.
     */
    override fun queryTargets(processType: Int, id: Long): List<RoomProcessTargetRecord>  = performBlocking(
        __db, true, false, RoomDaoQuery(processType, 12, id)
    ) as List<RoomProcessTargetRecord>

    override fun queryRecords(id: Long): List<RoomProcessTargetRecord>  = performBlocking(
        __db, true, false, HabitDbQuery(19, id)
    ) as List<RoomProcessTargetRecord>

    override fun countByStatus(processType: Int, status: Int): Int  = performBlocking(
        __db, true, false, RecordQueryLambda(processType, status, 7)
    ) as Int

    override fun getTargetRecord(processType: Int, id: Long): RoomProcessTargetRecord? = performBlocking(
        __db, true, false, RoomDaoQuery(processType, 9, id)
    ) as RoomProcessTargetRecord?

    override fun deleteByType(processType: Int): Int  = performBlocking(
        __db, true, false, DbQueryFunction(processType, 22)
    ) as Int

    /**
     * The whole list goes to one handler in a single performBlocking call, not one call per
     * record.
     */
    override fun updateAll(records: ArrayList<RoomProcessTargetRecord>) {
        performBlocking(__db, false, true, GuideActionHandler(3, this, records))
    }

    override fun deleteRecord(id: Long) {
        performBlocking(__db, false, true, HabitDbQuery(16, id))
    }

    override fun insertRecord(record: RoomProcessRecord): Long  = performBlocking(
        __db, false, true, GuideActionHandler(5, this, record)
    ) as Long

}
