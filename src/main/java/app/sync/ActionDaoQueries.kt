package app.sync

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.dao.AnonymityActionDao
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction

/*
 * The reads of the pending sync actions (action.db) that HabitSyncManager batches for upload.
 * Rows come back in actionID order, so the last row of an item is its newest change.
 */

private fun <T> AnonymityActionDao.query(sql: String, bind: (SQLiteStatement) -> Unit, row: (SQLiteStatement) -> T): List<T> =
    performBlocking(__db, true, false) { connection ->
        connection.prepare(sql).use { stmt ->
            bind(stmt)
            val out = ArrayList<T>()
            while (stmt.step()) out.add(row(stmt))
            out
        }
    }

private fun AnonymityActionDao.count(table: String): Int =
    performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM $table").use { stmt -> if (stmt.step()) stmt.getLong(0).toInt() else 0 }
    }

private fun AnonymityActionDao.deleteIds(table: String, idColumn: String, ids: List<Long>) {
    if (ids.isEmpty()) return
    val sql = "DELETE FROM $table WHERE $idColumn IN (" + ids.joinToString(",") { "?" } + ")"
    performBlocking(__db, false, true) { connection ->
        connection.prepare(sql).use { stmt ->
            ids.forEachIndexed { i, id -> stmt.bindLong(i + 1, id) }
            stmt.step()
        }
    }
}

private fun SQLiteStatement.longOrNull(i: Int): Long? = if (isNull(i)) null else getLong(i)

private const val HABIT = "SELECT actionID, habitID, actionType, data FROM AnonymityHabitAction"
private const val RECORD = "SELECT day, actionType, habitID, actionID, data FROM AnonymityRecordAction"
private const val MOOD = "SELECT actionType, actionID, recordId, data FROM AnonymityMoodAction"
private const val REFLECTION = "SELECT actionType, actionID, recordId, data FROM AnonymityReflectionAction"
private const val RULE = "SELECT action_id, process_id, action_type, data FROM ProcessRuleAction"
private const val PROCESS_RECORD = "SELECT action_id, process_id, action_type, data, day FROM ProcessRecordAction"

private val habitRow = { s: SQLiteStatement -> RoomHabitAction(s.longOrNull(0), s.getLong(1), s.getLong(2).toInt(), s.getText(3)) }
private val recordRow = { s: SQLiteStatement -> RoomRecordAction(s.getLong(0).toInt(), s.getLong(1).toInt(), s.getLong(2), s.longOrNull(3), s.getText(4)) }
private val moodRow = { s: SQLiteStatement -> RoomMoodAction(s.getLong(0).toInt(), s.longOrNull(1), s.getText(2), s.getText(3)) }
private val reflectionRow = { s: SQLiteStatement -> RoomReflectionAction(s.getLong(0).toInt(), s.longOrNull(1), s.getText(2), s.getText(3)) }
private val ruleRow = { s: SQLiteStatement -> RoomProcessRuleAction(s.longOrNull(0), s.getLong(1), s.getLong(2).toInt(), s.getText(3)) }
private val processRecordRow = { s: SQLiteStatement -> RoomProcessRecordAction(s.longOrNull(0), s.getLong(1), s.getLong(2).toInt(), s.getText(3), s.getLong(4).toInt()) }

fun AnonymityActionDao.getPendingHabitActions(): List<RoomHabitAction> = query("$HABIT ORDER BY actionID", {}, habitRow)

fun AnonymityActionDao.getHabitActionsByActionId(habitId: Long): List<RoomHabitAction> =
    query("$HABIT WHERE habitID = ? ORDER BY actionID", { it.bindLong(1, habitId) }, habitRow)

fun AnonymityActionDao.getPendingRecordActions(limit: Int): List<RoomRecordAction> =
    query("$RECORD ORDER BY actionID LIMIT ?", { it.bindLong(1, limit.toLong()) }, recordRow)

fun AnonymityActionDao.getRecordActions(habitId: Long, day: Int): List<RoomRecordAction> =
    query("$RECORD WHERE habitID = ? AND day = ? ORDER BY actionID", { it.bindLong(1, habitId); it.bindLong(2, day.toLong()) }, recordRow)

fun AnonymityActionDao.getPendingMoodActions(): List<RoomMoodAction> = query("$MOOD ORDER BY actionID", {}, moodRow)

fun AnonymityActionDao.getMoodActionsByRecordId(recordId: String): List<RoomMoodAction> =
    query("$MOOD WHERE recordId = ? ORDER BY actionID", { it.bindText(1, recordId) }, moodRow)

fun AnonymityActionDao.getPendingReflectionActions(): List<RoomReflectionAction> = query("$REFLECTION ORDER BY actionID", {}, reflectionRow)

fun AnonymityActionDao.getReflectionActionsByRecordId(recordId: String): List<RoomReflectionAction> =
    query("$REFLECTION WHERE recordId = ? ORDER BY actionID", { it.bindText(1, recordId) }, reflectionRow)

fun AnonymityActionDao.getPendingProcessRuleActions(): List<RoomProcessRuleAction> = query("$RULE ORDER BY action_id", {}, ruleRow)

fun AnonymityActionDao.getProcessRuleActions(processId: Long): List<RoomProcessRuleAction> =
    query("$RULE WHERE process_id = ? ORDER BY action_id", { it.bindLong(1, processId) }, ruleRow)

fun AnonymityActionDao.getPendingProcessRecordActions(): List<RoomProcessRecordAction> = query("$PROCESS_RECORD ORDER BY action_id", {}, processRecordRow)

fun AnonymityActionDao.getProcessRecordActions(processId: Long, day: Int): List<RoomProcessRecordAction> =
    query("$PROCESS_RECORD WHERE process_id = ? AND day = ? ORDER BY action_id", { it.bindLong(1, processId); it.bindLong(2, day.toLong()) }, processRecordRow)

fun AnonymityActionDao.deleteProcessRuleActions(ids: List<Long>) = deleteIds("ProcessRuleAction", "action_id", ids)

fun AnonymityActionDao.deleteProcessRecordActions(ids: List<Long>) = deleteIds("ProcessRecordAction", "action_id", ids)

fun AnonymityActionDao.countHabitActions(): Int = count("AnonymityHabitAction")

fun AnonymityActionDao.countRecordActions(): Int = count("AnonymityRecordAction")

fun AnonymityActionDao.countMoodActions(): Int = count("AnonymityMoodAction")

fun AnonymityActionDao.countReflectionActions(): Int = count("AnonymityReflectionAction")

private fun AnonymityActionDao.insertWith(kind: Int, entity: Any) {
    performBlocking(__db, false, true) { connection ->
        app.db.insertion.EntityInsertionAdapter(kind).insert(connection, entity)
    }
}

/** Queues a habit change for upload. */
fun AnonymityActionDao.insertHabitAction(action: RoomHabitAction) = insertWith(2, action)

/** Queues a habit record change for upload. */
fun AnonymityActionDao.insertRecordAction(action: RoomRecordAction) = insertWith(3, action)

/** Queues a mood change for upload. */
fun AnonymityActionDao.insertMoodAction(action: RoomMoodAction) = insertWith(5, action)

/** Queues a reflection change for upload. */
fun AnonymityActionDao.insertReflectionAction(action: RoomReflectionAction) = insertWith(4, action)

private fun AnonymityActionDao.clear(table: String) {
    performBlocking(__db, false, true) { connection -> connection.prepare("DELETE FROM $table").use { it.step() } }
}

/** Empties the upload queues (before every stored item is queued again). */
fun AnonymityActionDao.clearHabitActions() = clear("AnonymityHabitAction")

fun AnonymityActionDao.clearRecordActions() = clear("AnonymityRecordAction")

fun AnonymityActionDao.clearReflectionActions() = clear("AnonymityReflectionAction")

fun AnonymityActionDao.clearMoodActions() = clear("AnonymityMoodAction")

/** Queues a change of a drink process record for upload. */
fun AnonymityActionDao.insertProcessRecordAction(action: RoomProcessRecordAction) = insertWith(6, action)

/** Queues a change of a drink process rule for upload. */
fun AnonymityActionDao.insertProcessRuleAction(action: RoomProcessRuleAction) = insertWith(7, action)
