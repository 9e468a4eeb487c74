/*
 * Concrete tracker database that supplies Room with its pieces: an invalidation tracker that
 * watches the BrinoTorEvent table, an open delegate, and one lazily created TrackerDao. When the
 * connection opens, the delegate calls back into onOpen, which starts the tracker so change
 * observers begin receiving notifications.
 */
package life.enerjoy.brinotor.core

import app.brinotor.TrackerDao
import app.db.insertion.DatabaseOpenDelegate
import androidx.room.InvalidationTracker
import kotlin.reflect.KClass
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

    override fun f(): InvalidationTracker {
        // The table name passed here must match the entity's table. If it does not, writes to that
        // table would not notify observers.
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "BrinoTorEvent")
    }

    override fun g(): androidx.room.RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    override fun m(): Set<KClass<*>> {
        return mutableSetOf()
    }

    override fun e(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
        return mutableListOf<Any>()
    }

    override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val mutableMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // TrackerDao is registered with an empty list, so it requires no extra classes.
        mutableMap[TrackerDao::class] = listOf()
        return mutableMap
    }

    override fun d() {
        // Clears the BrinoTorEvent table through Room's clear path.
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
