package ralvora

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import app.db.insertion.EntityInsertionAdapter
import alarm.schedule.dao.LambdaAdapter
import app.codec.LambdaDispatcher
import app.coroutine.lambda.BranchingSuspendLambda
import app.db.insertion.RecordVersionUpdate
import app.db.insertion.RoomQueryFunction
import app.sync.HabitSyncManager
import life.enerjoy.alarm.schedule.db.RoomAction
import coroutinecompat.launch

/**
 * Access to mood records.
 *
 * Mode 0 works on the database directly; mode 1 wraps another dao and starts a background
 * task after records are inserted or deleted.
 */
class RalvoRaDao private constructor(
    val switchingMode: Int,
    val target: Any,
    val extra: Any,
) {

    /**
     * Wrapping mode: each call goes to the given dao, and the IO scope runs the follow-up tasks
     * started after insert and delete.
     */
    constructor(dao: RalvoRaDao) : this(1, dao, CoroutineScope(Dispatchers.IO))

    /**
     * Direct mode: each call runs a statement on this database through performBlocking.
     */
    constructor(db: RoomDatabase) : this(0, db, EntityInsertionAdapter(22))

    val all: List<RalvoRa>
        get() = when (switchingMode) {
            // Reads run read-only outside a transaction; insert, update and delete run writable
            // inside one.
            0 -> performBlocking(target as RoomDatabase, true, false, LambdaDispatcher(19)) as List<RalvoRa>
            else -> (target as RalvoRaDao).all
        }

    fun getById(id: String): RalvoRa? = when (switchingMode) {
        0 -> performBlocking(target as RoomDatabase, true, false, RoomQueryFunction(id, 19)) as RalvoRa?
        else -> (target as RalvoRaDao).getById(id)
    }

    fun insert(record: RalvoRa): Long = when (switchingMode) {
        0 -> (performBlocking(target as RoomDatabase, false, true, LambdaAdapter(11, this, record)) as Number).toLong()
        else -> {
            val result = (target as RalvoRaDao).insert(record)
            // Only a non-negative row id starts the background task, so a failed insert triggers
            // no follow-up.
            if (result >= 0L) {
                // Follow-up work for the new record runs in the background
                (extra as CoroutineScope).launch(block = BranchingSuspendLambda(23, record, null))
            }
            result
        }
    }

    fun update(rating: Int, id: String) {
        when (switchingMode) {
            0 -> performBlocking(target as RoomDatabase, false, true, RecordVersionUpdate(rating, id, 1))
            else -> (target as RalvoRaDao).update(rating, id)
        }
    }

    /**
     * In wrapping mode the delete task is always launched, because delete returns nothing to
     * check.
     */
    fun delete(id: String) {
        when (switchingMode) {
            0 -> performBlocking(target as RoomDatabase, false, true, RoomQueryFunction(id, 20))
            else -> {
                (target as RalvoRaDao).delete(id)
                // Follow-up work for the deleted record runs in the background
                // A delete action (operation type 2, empty data) for the same id.
                (extra as CoroutineScope).launch {
                    HabitSyncManager.pushAction(RoomAction(null, "mood", id, 2, "", 0, 0), false)
                }
            }
        }
    }
}
