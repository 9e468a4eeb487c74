/*
 * Concrete Room database for reflections. It gives Room an open delegate, an invalidation tracker
 * that watches the single ReflectionRecord table, and a lazily built DAO. DatabaseOpenDelegate
 * calls back into onOpen once the connection is open, and only then does the tracker start. It
 * declares no type converters, auto-migration specs or auto migrations.
 */
package life.enerjoy.alarm.main.library.reflection.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.db.insertion.DatabaseOpenDelegate
import app.db.insertion.ReflectionDao
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

class ReflectionDataBase_Impl : ReflectionDataBase() {
    /**
     * Built on the first reflectionDao() call and then reused, so each database instance holds one
     * DAO.
     */
    private val daoLazy = lazy { ReflectionDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        DatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "ReflectionRecord")

    override fun clearAllTables() =
        performClear(false, "ReflectionRecord")

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().also {
            // ReflectionDao is listed as needing no type converters.
            it[ReflectionDao::class] = listOf()
        }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        mutableListOf()

    override fun reflectionDao(): ReflectionDao = daoLazy.value

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
