/*
 * Concrete ActionDatabase that wires Room's hooks to the Action table: g supplies a
 * DatabaseOpenDelegate, f builds an invalidation tracker over Action with empty table maps, d
 * clears that table, and onOpen starts the tracker once a connection is open.
 */
package life.enerjoy.account.sync.action.db

import app.db.insertion.DatabaseOpenDelegate
import androidx.room.InvalidationTracker
import app.habit3.ActionDao
import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ActionDatabase_Impl : ActionDatabase() {

    /**
     * Built on the first getActionDao call and reused afterwards, so each database instance hands
     * out one ActionDao.
     */
    private val actionDaoLazy = lazy {
        ActionDao(this)
    }

    override fun g(): androidx.room.RoomOpenDelegate = DatabaseOpenDelegate(this)

    override fun f(): InvalidationTracker = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(), "Action"
    )

    override fun m(): Set<*> = LinkedHashSet<Any>()

    override fun o(): LinkedHashMap<*, *> =
        linkedMapOf(
            ActionDao::class to emptyList<Any>()
        )

    override fun e(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> =
        ArrayList<Any>()

    override fun getActionDao(): ActionDao = actionDaoLazy.value

    override fun d() {
        // Clears the Action table through Room's performClear.
        performClear(false, "Action")
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
