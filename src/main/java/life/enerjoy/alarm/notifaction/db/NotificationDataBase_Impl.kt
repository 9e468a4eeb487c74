/*
 * Concrete Room database over the single "Notifications" table. It creates one NotificationDao on
 * first use and hands schema opening to DatabaseOpenDelegate, which calls onOpen to start
 * invalidation tracking on the open connection. No type converters, auto-migration specs or
 * auto-migrations are declared, so all three hooks return empty collections.
 */
package life.enerjoy.alarm.notifaction.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import app.dao.NotificationDao

import androidx.room.InvalidationTracker

import kotlin.reflect.KClass
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.db.insertion.DatabaseOpenDelegate

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class NotificationDataBase_Impl : NotificationDataBase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls to notificationDao() still
   * share one DAO instance.
   */
  val _notificationDao: Lazy<NotificationDao> =
      lazy {
    NotificationDao(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return DatabaseOpenDelegate(this)
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // With no shadow tables or views, the tracker watches only "Notifications", so observers are
    // invalidated only by writes to that table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notifications")
  }

  public override fun clearAllTables() {
    performClear(false, "Notifications")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // NotificationDao is registered with an empty converter list, meaning it needs no type
    // converters.
    _typeConvertersMap.put(NotificationDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val list: MutableList<Migration> = mutableListOf()
    return list
  }

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  /**
   * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
   * invalidation tracker on it.
   */
  fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
  }
}
