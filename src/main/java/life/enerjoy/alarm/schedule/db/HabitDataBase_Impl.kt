/*
 * Concrete Room database behind HabitDataBase: each of its nine DAOs is built lazily against this
 * instance, so a DAO exists only after its value is first read, and later reads return the same
 * object. Opening is handed to DatabaseOpenDelegate. The invalidation tracker and clearAllTables
 * each list the same fifteen table names, and both lists must change together when a table is
 * added or removed. No type converters, auto-migration specs or auto-migrations are registered.
 */
package life.enerjoy.alarm.schedule.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import alarm.schedule.dao.ChallengeDao
import lottery.LotteryDao
import app.currency.CurrencyDao
import tag.TagDao
import app.habit3.ActionDao
import app.db.dao.TimerDao
import kotlin.reflect.KClass
import androidx.sqlite.SQLiteConnection
import alarm.schedule.dao.RoomChallengeDaoImpl
import app.currency.CurrencyQuery
import app.currency.DatabaseRecordSource
import app.currency.ItemSource
import app.currency.RoomCurrencyDao
import app.db.insertion.DatabaseOpenDelegate
import app.habit3.HabitDao
import app.habit3.TaskDaoImpl
import app.db.dao.TimerDaoImpl

internal class HabitDataBase_Impl : HabitDataBase() {
  /**
   * Each lazy here uses Kotlin's default synchronized mode, so two threads reading it first at the
   * same time still get one DAO.
   */
  private val _taskDao: Lazy<HabitDao> = lazy(
    { TaskDaoImpl(this) })

  private val _actionDao: Lazy<ActionDao> = lazy(
    { ActionDao(this) })

  // Created with the database but not exposed through a getter.
  private val _tagDao: Lazy<TagDao> = lazy(
    { TagDao(this) })

  private val _questDao: Lazy<ItemSource> = lazy(
    { DatabaseRecordSource(this) })

  private val _redemptionDao: Lazy<CurrencyQuery> = lazy(
    { CurrencyQuery(this) })

  private val _currencyDao: Lazy<CurrencyDao> = lazy(
    { RoomCurrencyDao(this) })

  // Created with the database but not exposed through a getter.
  private val _lotteryDao: Lazy<LotteryDao> = lazy(
    { LotteryDao(this) })

  private val _timerDao: Lazy<TimerDao> = lazy(
    { TimerDaoImpl(this) })

  private val _challengeDao: Lazy<ChallengeDao> = lazy(
    { RoomChallengeDaoImpl(this) })

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return DatabaseOpenDelegate(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty: there are no shadow tables and no views, so only the table names
    // passed below are tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Names must match the schema's tables exactly, since Room sends change notifications only for
    // tables listed here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "TaskList",
        "TaskReminder", "TaskRecord", "Sublist", "Action", "TaskTag", "painter_drawn",
        "QuestClaimRecord", "RedemptionRecord", "CurrencyRecord", "LotteryRecord",
        "TimerRecord", "TimerTag", "Badge", "Challenge")
  }

  public override fun clearAllTables() {
    // Clears the same fifteen tables the tracker watches, in the same order, so observers are told
    // of every table emptied.
    super.performClear(true, "TaskList", "TaskReminder", "TaskRecord", "Sublist", "Action",
        "TaskTag", "painter_drawn", "QuestClaimRecord", "RedemptionRecord", "CurrencyRecord",
        "LotteryRecord", "TimerRecord", "TimerTag", "Badge", "Challenge")
  }

  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    // Every DAO maps to an empty list, so no type converter instance has to be supplied to the
    // builder.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HabitDao::class, emptyList())
    _typeConvertersMap.put(ActionDao::class, emptyList())
    _typeConvertersMap.put(TagDao::class, emptyList())
    _typeConvertersMap.put(ItemSource::class, emptyList())
    _typeConvertersMap.put(CurrencyQuery::class, emptyList())
    _typeConvertersMap.put(CurrencyDao::class, emptyList())
    _typeConvertersMap.put(LotteryDao::class, emptyList())
    _typeConvertersMap.put(TimerDao::class, emptyList())
    _typeConvertersMap.put(ChallengeDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    // Empty, so the builder needs no AutoMigrationSpec instances.
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns no migrations, so no automatic upgrade path exists between schema versions.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the cached lazy value; the first call constructs the DAO with this
   * database.
   */
  public override fun getCurrencyDao(): CurrencyDao = _currencyDao.value

  public override fun getChallengeDao(): ChallengeDao = _challengeDao.value

  public override fun getRedemptionDao(): CurrencyQuery = _redemptionDao.value

  public override fun getTaskDao(): HabitDao = _taskDao.value

  public override fun getQuestDao(): ItemSource = _questDao.value

  public override fun getTimerDao(): TimerDao = _timerDao.value

  public override fun getActionDao(): ActionDao = _actionDao.value

  /**
   * Called by DatabaseOpenDelegate.onOpen once the connection is open: starts this database's
   * invalidation tracker on it.
   */
  fun onOpen(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
