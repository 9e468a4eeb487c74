package p4

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

/**
 * RoomDatabase with the R8 names its compiled _Impl subclasses override: f = the invalidation
 * tracker, g = the open delegate, m = auto-migration spec classes, e = auto migrations,
 * o = type converters per DAO, d = clear all tables (u = performClear without foreign keys).
 */
@Suppress("UNCHECKED_CAST")
abstract class ShortNamedRoomDatabase : RoomDatabase() {
    abstract fun f(): InvalidationTracker

    abstract fun g(): RoomOpenDelegate

    abstract fun m(): Set<*>

    open fun e(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = emptyList<Migration>()

    abstract fun o(): Map<*, *>

    abstract fun d()

    protected fun u(vararg tableNames: String) = performClear(false, *tableNames)

    override fun createInvalidationTracker(): InvalidationTracker = f()

    override fun createOpenDelegate(): RoomOpenDelegate = g()

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
        m() as Set<KClass<out AutoMigrationSpec>>

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = e(LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        o() as Map<KClass<*>, List<KClass<*>>>

    override fun clearAllTables() = d()
}
