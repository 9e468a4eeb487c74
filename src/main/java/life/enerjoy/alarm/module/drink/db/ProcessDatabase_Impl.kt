package life.enerjoy.alarm.module.drink.db

import app.drink.process.ProcessDao
import app.db.insertion.DatabaseOpenDelegate
import kotlin.reflect.KClass
import p4.f_2
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.drink.process.ProcessDaoImpl

class ProcessDatabase_Impl : ProcessDatabase() {

    /** DAO created on first access and returned by [getProcessDao]. */
    val processDaoHolder: Lazy<ProcessDao> = lazy { ProcessDaoImpl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    /**
     * Names the same three tables, in the same order, as clearAllTables() does.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            LinkedHashMap(),
            LinkedHashMap(),
            "ProcessRule", "ProcessRecord", "ProcessTargetRecord",
        )

    override fun clearAllTables() {
        performClear(false, "ProcessRule", "ProcessRecord", "ProcessTargetRecord")
    }

    /**
     * ProcessDao is the only key, and it maps to an empty list.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        result[ProcessDao::class] = emptyList()
        return result
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    /**
     * Every call returns the same instance; lazy's default synchronized mode keeps concurrent
     * first calls from building two.
     */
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
