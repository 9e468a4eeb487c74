/*
 * Concrete push database that gives Room an invalidation tracker on the push table, an open
 * delegate and a lazily created RoomDaoHolder. The delegate calls onOpen with the live connection,
 * which starts the tracker so observers of push data get change notifications.
 */
package life.enerjoy.push.db

import app.db.insertion.DatabaseOpenDelegate
import androidx.room.InvalidationTracker
import data.room.RoomDaoHolder
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

internal class PushDataBase_Impl : PushDataBase() {
    /**
     * Each database instance holds one RoomDaoHolder, created on the first pushDao call.
     */
    private val daoLazy = lazy {
        RoomDaoHolder(this)
    }

    override fun pushDao(): RoomDaoHolder {
        return daoLazy.value
    }

    override fun f(): InvalidationTracker {
        // Observers are notified only of changes to the table named push.
        return InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "push")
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
        // RoomDaoHolder is registered with an empty list, so it requires no extra classes.
        mutableMap[RoomDaoHolder::class] = listOf()
        return mutableMap
    }

    override fun d() {
        // Clears the push table through Room's clear path.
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
