/*
 * Room database implementation for challenge data. The award DAO is built once, on first request,
 * and then shared. Opening the database is handed to DatabaseOpenDelegate, which is expected to
 * call onOpen so the invalidation tracker starts on the new connection. Both clearing and change
 * tracking cover only the Award table.
 */
package life.enerjoy.alarm.module.challenge.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import alarm.schedule.dao.ActionQueryHelper
import app.db.insertion.DatabaseOpenDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

class ChallengeDataBase_Impl : ChallengeDataBase() {

    /**
     * Lazy, so the DAO is created only on the first getAwardDao call and every later call gets the
     * same instance.
     */
    private val awardDaoLazy: Lazy<ActionQueryHelper> = lazy { ActionQueryHelper(this) }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    override fun createOpenDelegate(): RoomOpenDelegate {
        return DatabaseOpenDelegate(this)
    }

    override fun clearAllTables() {
        performClear(false, "Award")
    }

    override fun getAwardDao(): ActionQueryHelper {
        return awardDaoLazy.value
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf<KClass<*>, List<KClass<*>>>().apply { put(ActionQueryHelper::class, emptyList()) }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Watches only the Award table, with empty shadow-table and view maps.
        return InvalidationTracker(this, mutableMapOf<String, String>(), mutableMapOf<String, Set<String>>(), "Award")
    }

    /**
     * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
     * invalidation tracker on it.
     */
    fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

}
