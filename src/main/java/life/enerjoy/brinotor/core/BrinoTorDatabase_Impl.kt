package life.enerjoy.brinotor.core

import app.brinotor.TrackerDao
import app.db.insertion.DatabaseOpenDelegate
import p4.f_2
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class BrinoTorDatabase_Impl : BrinoTorDatabase() {
    /**
     * One DAO per database instance, created on the first brinoTorDao call.
     */
    private val daoLazy = lazy {
        TrackerDao(this)
    }

    override fun brinoTorDao(): TrackerDao {
        return daoLazy.value
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "BrinoTorEvent")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return mutableSetOf()
    }

    /**
     * The spec map is ignored; no auto migrations are returned.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    /**
     * TrackerDao is the only DAO key, and its list is empty.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val mutableMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        mutableMap[TrackerDao::class] = listOf()
        return mutableMap
    }

    override fun clearAllTables() {
        performClear(false, "BrinoTorEvent")
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
