/*
 * Reads and writes ReflectionRecord rows in one of two layers, chosen by kind. A kind 0 instance,
 * built from a RoomDatabase, runs each call through performBlocking with a query lambda. A kind 1
 * instance, built from another ReflectionDao, forwards each call to it, and after inserts and
 * deletes it launches follow-up sync work on its own scope. delegate and scope are typed Any and
 * cast per kind, so a kind that does not match them fails with ClassCastException.
 */
package app.db.insertion

import app.coroutine.lambda.BranchingSuspendLambda
import app.sync.HabitSyncManager
import app.ui.callbacks.CaseDispatchLambda
import app.ui.callbacks.TransformAction
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.schedule.db.RoomAction
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kind 0 runs the queries on the database; kind 1 forwards to another instance
// and queues sync work after writes.
class ReflectionDao private constructor(
    val kind: Int,
    val delegate: Any,
    val scope: Any,
) {
    /** Inserts ReflectionRecord rows (table 0); the insert in CaseDispatchLambda case 3 runs it. */
    val insertAdapter = EntityInsertionAdapter(0)

    fun insert(reflectionRecord: ReflectionRecord): Long {
        return when (kind) {
            0 -> (performBlocking(
                delegate as RoomDatabase,
                false,
                true,
                CaseDispatchLambda(3, this, reflectionRecord),
            ) as Number).toLong()

            else -> {
                // Sync work is launched only for a non-negative id; a negative result is returned
                // as is and queues nothing.
                val insertedId = (delegate as ReflectionDao).insert(reflectionRecord)
                if (insertedId >= 0L) {
                    (scope as CoroutineScope).launch(
                        block = BranchingSuspendLambda(2, reflectionRecord, null)
                            as suspend CoroutineScope.() -> Unit,
                    )
                }
                insertedId
            }
        }
    }

    fun getAll(): List<ReflectionRecord> = when (kind) {
        // Reads pass isReadOnly true with no transaction, while the writes below pass the reverse
        // and run inside one.
        0 -> performBlocking(
            delegate as RoomDatabase,
            true,
            false,
            TransformAction(9),
        ) as List<ReflectionRecord>

        else -> (delegate as ReflectionDao).getAll()
    }

    fun getById(id: String): ReflectionRecord? = when (kind) {
        0 -> performBlocking(
            delegate as RoomDatabase,
            true,
            false,
            RoomQueryFunction(id, 1),
        ) as ReflectionRecord?

        else -> (delegate as ReflectionDao).getById(id)
    }

    /**
     * For kind 1 the sync action is launched once the inner delete returns; it carries the
     * "reflection" type, the id, operation type 2 and empty data.
     */
    fun deleteById(id: String) {
        when (kind) {
            0 -> performBlocking(
                delegate as RoomDatabase,
                false,
                true,
                RoomQueryFunction(id, 0),
            )

            else -> {
                (delegate as ReflectionDao).deleteById(id)
                (scope as CoroutineScope).launch(
                    block = {
                        HabitSyncManager.pushAction(
                            RoomAction(
                                null,
                                "reflection",
                                id,
                                2,
                                "",
                                0,
                                0,
                            ),
                            false,
                        )
                    },
                )
            }
        }
    }

    /**
     * Kind 1 only forwards here and queues no sync work, unlike insert and deleteById.
     */
    fun updateVersion(version: Int, id: String) {
        when (kind) {
            0 -> performBlocking(
                delegate as RoomDatabase,
                false,
                true,
                RecordVersionUpdate(version, id, 0),
            )

            else -> (delegate as ReflectionDao).updateVersion(version, id)
        }
    }

    /**
     * Kind 0 stores an EntityInsertionAdapter in scope; it is never used as a coroutine scope,
     * because only the kind 1 branches cast scope.
     */
    constructor(db: RoomDatabase) : this(
        0,
        db,
        EntityInsertionAdapter(0),
    )

    /**
     * Calls go to the wrapped instance, and the sync jobs run on Dispatchers.IO.
     */
    constructor(dao: ReflectionDao) : this(
        1,
        dao,
        CoroutineScope(Dispatchers.IO),
    )
}
