/*
 * Supplies the concrete ProcessDatabase. Its overrides return a DatabaseOpenDelegate bound to this
 * instance, an invalidation tracker over the ProcessRule, ProcessRecord and ProcessTargetRecord
 * tables, and a map whose only key, ProcessDao, has an empty list. The DAO is built lazily on the
 * first getProcessDao call and then reused, and onOpen hands each opened connection to the tracker
 * setup.
 */
package life.enerjoy.alarm.module.drink.db

import app.drink.process.ProcessDao
import app.drink.process.ProcessDaoImpl
import app.db.insertion.DatabaseOpenDelegate
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.sqlite.SQLiteConnection

class ProcessDatabase_Impl : ProcessDatabase() {

    /** DAO created on first access and returned by [getProcessDao]. */
    val processDaoHolder: Lazy<ProcessDao> = lazy { ProcessDaoImpl(this) }

    override fun g(): androidx.room.RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    override fun f(): InvalidationTracker =
        InvalidationTracker(
            this,
            LinkedHashMap(),
            LinkedHashMap(),
            "ProcessRule", "ProcessRecord", "ProcessTargetRecord",
        )

    override fun d() {
        // Passes the same three table names that the tracker built in f watches.
        u("ProcessRule", "ProcessRecord", "ProcessTargetRecord")
    }

    override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        result[ProcessDao::class] = emptyList()
        return result
    }

    override fun m(): Set<Class<out Any>> = LinkedHashSet()

    override fun e(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun getProcessDao(): ProcessDao {
        return processDaoHolder.value
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
