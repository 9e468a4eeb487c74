package data.room

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import life.enerjoy.push.db.RoomPush

/*
 * The queries of the push table (PushDataBase.pushDao()). New SQL takes its values as
 * parameters.
 */

private fun SQLiteStatement.readPushes(): List<RoomPush> {
    val id = getColumnIndex("id")
    val relatedId = getColumnIndex("relatedId")
    val dailyStartTime = getColumnIndex("dailyStartTime")
    val dailyEndTime = getColumnIndex("dailyEndTime")
    val dailyInterval = getColumnIndex("dailyInterval")
    val startDate = getColumnIndex("startDate")
    val endDate = getColumnIndex("endDate")
    val repeatUnit = getColumnIndex("repeatUnit")
    val intervalValue = getColumnIndex("intervalValue")
    val repeatValues = getColumnIndex("repeatValues")
    val type = getColumnIndex("type")
    val isRegistered = getColumnIndex("isRegistered")
    val toBeRemove = getColumnIndex("toBeRemove")
    val isRemote = getColumnIndex("isRemote")
    val list = ArrayList<RoomPush>()
    while (step()) {
        list.add(
            RoomPush(
                getLong(id).toInt(), getText(relatedId), getLong(dailyStartTime).toInt(), getLong(dailyEndTime).toInt(),
                getLong(dailyInterval).toInt(), getLong(startDate).toInt(), getLong(endDate).toInt(), getText(repeatUnit),
                getLong(intervalValue).toInt(), getText(repeatValues), getText(type), getLong(isRegistered) != 0L,
                getLong(toBeRemove) != 0L, getLong(isRemote) != 0L,
            ),
        )
    }
    return list
}

private fun SQLiteStatement.getColumnIndex(name: String): Int =
    (0 until getColumnCount()).first { getColumnName(it) == name }

private suspend fun RoomDaoHolder.queryPushes(sql: String): List<RoomPush> =
    performSuspending(database, true, false) { connection ->
        connection.prepare(sql).use { it.readPushes() }
    }

/** Every stored push. */
suspend fun RoomDaoHolder.getPushes(): List<RoomPush> = queryPushes("SELECT * FROM push")

/** The pushes not flagged for removal. */
suspend fun RoomDaoHolder.getPushesNotToBeRemoved(): List<RoomPush> = queryPushes("SELECT * FROM push WHERE toBeRemove = 0")

/** The id of the push of [relatedId] and [type], or null when there is none. */
suspend fun RoomDaoHolder.getRelatedId(relatedId: String, type: String): Int? =
    performSuspending(database, true, false) { connection -> RoomQueryExecutor(0, relatedId, type).invoke(connection) as Int? }

/** Stores [push], replacing the row of the same id (a new id when it is 0). */
suspend fun RoomDaoHolder.insertPush(push: RoomPush) {
    performSuspending(database, false, true) { connection -> statementCache.insert(connection, push) }
}

/** Runs the write [sql] with [ids] bound to its placeholders in order. */
suspend fun RoomDaoHolder.runWriteBatch(sql: String, ids: List<Int>) {
    performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use { statement ->
            ids.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
            statement.step()
        }
    }
}

/** Deletes the push [id]. */
suspend fun RoomDaoHolder.deletePushById(id: Int) = runWriteBatch("DELETE FROM push WHERE id = ?", listOf(id))

/** Writes each push of [list]: over the stored row of its id, or as a new row when its id is 0. */
suspend fun RoomDaoHolder.updatePushes(list: List<RoomPush>) {
    performSuspending(database, false, true) { connection -> list.forEach { statementCache.insert(connection, it) } }
}

/** The push [id], or null when there is none (blocking; the push database allows main-thread queries). */
fun RoomDaoHolder.findPushById(id: Int): RoomPush? =
    androidx.room.util.performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM push WHERE id = ?").use {
            it.bindLong(1, id.toLong())
            it.readPushes().firstOrNull()
        }
    }
