package life.enerjoy.push.db

import app.db.insertion.DatabaseOpenDelegate
import p4.f_2
import data.room.RoomDaoHolder
import kotlin.reflect.KClass
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection

internal class PushDataBase_Impl : PushDataBase() {
    /**
     * The DAO is created once per database instance, on the first pushDao call.
     */
    private val daoLazy = lazy {
        RoomDaoHolder(this)
    }

    override fun pushDao(): RoomDaoHolder {
        return daoLazy.value
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "push")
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

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val mutableMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // RoomDaoHolder is the only DAO key, with an empty list.
        mutableMap[RoomDaoHolder::class] = listOf()
        return mutableMap
    }

    override fun clearAllTables() {
        performClear(false, "push")
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
