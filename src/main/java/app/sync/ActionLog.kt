package app.sync

import androidx.room.util.performBlocking
import app.habit3.ActionDao
import life.enerjoy.alarm.schedule.db.RoomAction

/** Appends [action] to the action log (a new row; its id is assigned by the table). */
fun ActionDao.appendAction(action: RoomAction) {
    performBlocking(db, false, true) { connection ->
        connection.prepare(
            "INSERT INTO Action (action_type, related_id, operation_type, action_data, version, delete_all) VALUES (?,?,?,?,?,?)",
        ).use { statement ->
            statement.bindText(1, action.actionType)
            statement.bindText(2, action.relatedID)
            statement.bindLong(3, action.operationType.toLong())
            statement.bindText(4, action.actionData)
            statement.bindLong(5, action.version.toLong())
            statement.bindLong(6, action.deleteAll.toLong())
            statement.step()
        }
    }
}

/** The number of actions waiting in the log. */
fun ActionDao.countActions(): Int = performBlocking(db, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM Action").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
