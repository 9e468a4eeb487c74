package app.sync

import androidx.room.util.performBlocking
import app.habit3.ActionDao

/** The number of actions waiting in the log. */
fun ActionDao.countActions(): Int = performBlocking(db, true, false) { connection ->
    connection.prepare("SELECT COUNT(*) FROM Action").use { if (it.step()) it.getLong(0).toInt() else 0 }
}
