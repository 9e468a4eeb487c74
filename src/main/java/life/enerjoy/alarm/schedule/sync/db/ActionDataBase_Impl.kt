/*
 * Supplies the Room hooks for ActionDataBase. The same six action table names are listed for
 * clearing and for change tracking, so a table added to one list must be added to the other. There
 * are no auto-migrations or required specs, opening is handed to DatabaseOpenDelegate, and the DAO
 * is built on first request and then reused.
 */
package life.enerjoy.alarm.schedule.sync.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.dao.AnonymityActionDao
import app.db.insertion.DatabaseOpenDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ActionDataBase_Impl : ActionDataBase() {
  /**
   * Lazy's default synchronized mode means concurrent first calls still share one DAO for this
   * database.
   */
  val actionDaoLazy: Lazy<AnonymityActionDao> = lazy { AnonymityActionDao(this) }

  override fun clearAllTables() {
    performClear(false, "AnonymityHabitAction", "AnonymityRecordAction",
        "AnonymityReflectionAction", "AnonymityMoodAction", "ProcessRecordAction",
        "ProcessRuleAction")
  }

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = LinkedHashMap()
    val _viewTables: MutableMap<String, Set<String>> = LinkedHashMap()
    // The empty shadow-table and view maps mean only the six named tables are watched for changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnonymityHabitAction",
        "AnonymityRecordAction", "AnonymityReflectionAction", "AnonymityMoodAction",
        "ProcessRecordAction", "ProcessRuleAction")
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    return DatabaseOpenDelegate(this)
  }

  override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

  override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // Registers the DAO with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(AnonymityActionDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun actionDao(): AnonymityActionDao = actionDaoLazy.value

  /**
   * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
   * invalidation tracker on it.
   */
  fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
  }
}
