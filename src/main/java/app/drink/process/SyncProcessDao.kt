/*
 * Wraps another ProcessDao. Reads pass straight through, while most writes first change the local
 * database and then, unless BarcodeWriter.hasStoredToken() is true, launch a follow-up coroutine
 * on a scope owned by this instance. The launch comes after the local write returns, so callers
 * get the local result without waiting, and exceptions in the follow-up do not reach them. Several
 * tasks are handed this wrapper itself.
 */
package app.drink.process

import app.barcode.BarcodeWriter
import app.coroutine.lambda.BranchingSuspendLambda
import app.habit3.HabitBatchLambda
import app.ui.components.ReminderCoroutine
import account.settings.ui.SuspendTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.alarm.app.track.FlushRetryTask
import life.enerjoy.alarm.module.drink.db.ProcessDatabase
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import app.sync.HabitSyncManager
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import coroutinecompat.launch

/**
 * 包装 [ProcessDao]，写操作完成后在后台协程中执行后续任务
 * */
class SyncProcessDao(
    val dao: ProcessDao,
    val db: ProcessDatabase,
) : ProcessDao {

    /**
     * The scope runs on the Default dispatcher and nothing here cancels it, so launched work
     * continues after the calling method returns.
     */
    val scope = CoroutineScope(Dispatchers.Default)


    override fun count(): Int = dao.count()

    override fun deleteById(id: Long) {
        // Records are read before deleteById, so the list handed to the task reflects the state
        // before the delete.
        val records = dao.queryRecords(id)
        dao.deleteById(id)
        if (BarcodeWriter.hasStoredToken()) {
            return
        }
        scope.launch(block = HabitBatchLambda(records, 1, null))
    }

    /**
     * This does nothing on the wrapper; the state change happens only through updateTarget, which
     * calls the inner dao's updateState directly.
     */
    override fun updateState(processType: Int, id: Long) {
    }

    override fun getStatus(processType: Int): Int = dao.getStatus(processType)

    override fun insertTarget(processType: Int, id: Long) {
        dao.insertTarget(processType, id)
        if (BarcodeWriter.hasStoredToken()) {
            return
        }

        scope.launch(block = ReminderCoroutine(this, id, processType, null))
    }

    override fun updateTarget(processType: Int, id: Long) {
        // 本地更新
        dao.updateTarget(processType, id)

        if (!BarcodeWriter.hasStoredToken()) {
            // Unlike the other writes, the task is launched before the last local step, and
            // updateState still runs when the token check skips the launch.
            scope.launch(block = FlushRetryTask(id, processType) as suspend CoroutineScope.() -> Unit)
        }
        dao.updateState(processType, id)
    }
    override fun getRecord() = dao.getRecord()

    override fun insertRule(rule: RoomProcessRule): Long {
        val result = dao.insertRule(rule)
        // A negative result from the inner dao is returned at once with no follow-up task; zero or
        // above continues.
        if (result < 0) return result
        if (BarcodeWriter.hasStoredToken()) {
            return result
        }
        scope.launch(block = BranchingSuspendLambda(28, rule, null))
        return result
    }

    override fun insertTargetRecord(record: RoomProcessTargetRecord): Long {
        val result = dao.insertTargetRecord(record)
        if (result < 0) return result
        if (BarcodeWriter.hasStoredToken()) {
            return result
        }
        scope.launch(block = SuspendTaskLambda(this, record, null, 20))
        return result
    }

    override fun getRule(id: Long): RoomProcessRule? = dao.getRule(id)

    override fun deleteRule(id: Long) {
        dao.deleteRule(id)
        if (BarcodeWriter.hasStoredToken()) {
            return
        }
        // A delete action (action type 2, empty rule) for the same process.
        scope.launch {
            // This matches ProcessRecordMapper.toRuleAction(rule, true) but needs only the id,
            // since the deleted rule is not read.
            HabitSyncManager.pushProcessRuleAction(RoomProcessRuleAction(null, id, 2, ""))
        }
    }

    override fun queryTargets(processType: Int, id: Long): List<RoomProcessTargetRecord> =
        dao.queryTargets(processType, id)

    override fun queryRecords(id: Long): List<RoomProcessTargetRecord> = dao.queryRecords(id)

    override fun countByStatus(processType: Int, status: Int): Int =
        dao.countByStatus(processType, status)

    override fun getTargetRecord(processType: Int, id: Long): RoomProcessTargetRecord? =
        dao.getTargetRecord(processType, id)

    /**
     * This passes straight through with no follow-up task.
     */
    override fun deleteByType(processType: Int) = dao.deleteByType(processType)

    override fun updateAll(records: ArrayList<RoomProcessTargetRecord>) {
        dao.updateAll(records)
        if (BarcodeWriter.hasStoredToken()) {
            return
        }
        scope.launch(block = SuspendTaskLambda(records, this, null, 21))
    }

    /**
     * Unlike deleteById and deleteRule, this delete launches no follow-up task.
     */
    override fun deleteRecord(id: Long) = dao.deleteRecord(id)

    override fun insertRecord(record: RoomProcessRecord): Long {
        val result = dao.insertRecord(record)
        if (result < 0) return result
        if (BarcodeWriter.hasStoredToken()) {
            return result
        }
        scope.launch(block = SuspendTaskLambda(this, record, null, 19))
        return result
    }

}
