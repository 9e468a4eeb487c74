package life.enerjoy.alarm.main.library.mood.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import ralvora.RalvoRaDao
import app.db.insertion.DatabaseOpenDelegate
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection

@Suppress("CanBeParameter", "ConstPropertyName")
@javax.`annotation`.processing.Generated("androidx.room.RoomProcessor")
class MoodDataBase_Impl : MoodDataBase() {
  // The DAO is built on the first getMoodDao call and then reused. The default lazy is
  // synchronized.
  private val moodDaoLazy: Lazy<RalvoRaDao> = lazy {
    RalvoRaDao(this)
  }

  public override fun clearAllTables() {
    // false means there are no foreign keys to handle. Only the RalvoRa table is emptied.
    super.performClear(false, "RalvoRa")
  }

  // The list is empty, so no auto-migration ever runs.
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList<Migration>()

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = LinkedHashMap<String, String>()
    val viewTables = LinkedHashMap<String, Set<String>>()
    // Only changes to RalvoRa notify observers. There are no shadow tables or views.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "RalvoRa")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = DatabaseOpenDelegate(this)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet<KClass<out AutoMigrationSpec>>()

  // The DAO requires no type converters.
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
    put(RalvoRaDao::class, emptyList())
  }

  public override fun getMoodDao(): RalvoRaDao = moodDaoLazy.value

  /**
   * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
   * invalidation tracker on it.
   */
  fun onOpen(connection: SQLiteConnection) {
      internalInitInvalidationTracker(connection)
  }
}
