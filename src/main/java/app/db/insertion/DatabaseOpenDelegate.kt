package app.db.insertion

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import life.enerjoy.account.sync.action.db.ActionDatabase_Impl
import life.enerjoy.alarm.main.library.mood.db.MoodDataBase_Impl
import life.enerjoy.alarm.main.library.reflection.db.ReflectionDataBase_Impl
import life.enerjoy.alarm.module.challenge.db.ChallengeDataBase_Impl
import life.enerjoy.alarm.module.drink.db.ProcessDatabase_Impl
import life.enerjoy.alarm.notifaction.db.NotificationDataBase_Impl
import life.enerjoy.alarm.schedule.db.HabitDataBase_Impl
import life.enerjoy.alarm.schedule.sync.db.ActionDataBase_Impl
import life.enerjoy.brinotor.core.BrinoTorDatabase_Impl
import life.enerjoy.push.db.PushDataBase_Impl
import life.enerjoy.testsolution.room.TSInstanceDB_Impl
import life.enerjoy.testsolution.room.TSSeparatedDB_Impl

/**
 * A single open delegate serves twelve databases, and `variant` selects the branch in every
 * override. The mapping is: 0 reflection, 1 custom tracker, 2 ActionDataBase_Impl, 3 push, 4
 * notification, 5 TSInstanceDB_Impl, 6 TSSeparatedDB_Impl, 7 challenge, 8 mood, 9 habit, 10
 * ActionDatabase_Impl, and 11 process. Every `when` reaches 11 through its else branch. The
 * primary constructor is private, so variant and database are always set together by one of the
 * typed constructors below. Any other number therefore cannot occur, and the casts in onOpen hold.
 * A new database needs an unused number and a branch with that same number in createAllTables,
 * dropAllTables, onOpen and onValidateSchema. Without those branches it falls into else and gets
 * the process tables.
 */
internal class DatabaseOpenDelegate private constructor(
  @JvmField val variant: Int,
  @JvmField val database: RoomDatabase,
  version: Int,
  identityHash: String,
  legacyHash: String,
) : RoomOpenDelegate(version, identityHash, legacyHash) {
  /**
   * ActionDatabase_Impl and ActionDataBase_Impl differ only in the case of one letter, and they
   * are distinct types. Overload resolution picks this constructor (variant 10) or the one for
   * variant 2 by the exact static type. A rename or cast that swaps them silently gives the other
   * database's tables and validator.
   */
  constructor(database: ActionDatabase_Impl) : this(
    10,
    database,
    1,
    "9e8a1e22ed99de39e16b70e29209611b",
    "bb3aca74d2c3e68a08a687f2b096ca21",
  )

  /**
   * Variant 8 at version 3. The first hash must equal the one inserted in createAllTables branch
   * 8.
   */
  constructor(database: MoodDataBase_Impl) : this(
    8,
    database,
    3,
    "3a107948f26c7243b7aff287a7f7a0a9",
    "22f907495b04260d677537ca658cc42f",
  )

  /**
   * Variant 0 at version 3. The first hash must equal the one inserted in createAllTables branch
   * 0.
   */
  constructor(database: ReflectionDataBase_Impl) : this(
    0,
    database,
    3,
    "d132aac101a7e06092980c1d2faea7ab",
    "088adc856e62b2fc149d19707eaf0b13",
  )

  /**
   * Variant 7 at version 1. The first hash must equal the one inserted in createAllTables branch
   * 7.
   */
  constructor(database: ChallengeDataBase_Impl) : this(
    7,
    database,
    1,
    "359ed079993b25bdcc2896a824cda829",
    "0ffaef58064d9541f50e7aac91db61a6",
  )

  /**
   * Variant 11, reached through every else branch, at version 1. The first hash must equal the one
   * inserted in the else branch of createAllTables.
   */
  constructor(database: ProcessDatabase_Impl) : this(
    11,
    database,
    1,
    "67de4ee99554182196fb70f472cf78ac",
    "838e42bfa02415adcccfe691ce437ce5",
  )

  /**
   * Variant 4 at version 1. The first hash must equal the one inserted in createAllTables branch
   * 4.
   */
  constructor(database: NotificationDataBase_Impl) : this(
    4,
    database,
    1,
    "36471025b10e4169838d41939baa9deb",
    "7ffc52fb818a3894f59f7e5b3954fafe",
  )

  /**
   * Variant 2 at version 2. The first hash must equal the one inserted in createAllTables branch
   * 2.
   */
  constructor(database: ActionDataBase_Impl) : this(
    2,
    database,
    2,
    "6ffacadb6ab4cc5bebcfc2ab1c24f08d",
    "da605da91dde97398ac8dcd1c086c893",
  )

  /**
   * Variant 1 at version 3. The first hash must equal the one inserted in createAllTables branch
   * 1.
   */
  constructor(database: BrinoTorDatabase_Impl) : this(
    1,
    database,
    3,
    "c4a44d63abfcdcb4405749b30b396617",
    "d4ae1cb0643fcf22bb4feb895c19ccd9",
  )

  /**
   * Variant 3 at version 1. The first hash must equal the one inserted in createAllTables branch
   * 3.
   */
  constructor(database: PushDataBase_Impl) : this(
    3,
    database,
    1,
    "1f1a8e161980bb012915aec629db963f",
    "b03fa32aed4bdf9d72e316b7ee80c6b3",
  )

  /**
   * Variant 6 at version 1. The first hash must equal the one inserted in createAllTables branch
   * 6.
   */
  constructor(database: TSSeparatedDB_Impl) : this(
    6,
    database,
    1,
    "0f623429f3fefec1bdbb6deaaceb0262",
    "d7b73ec8cf8f297218c1a65764f871a0",
  )

  /**
   * Variant 5 at version 2. The first hash must equal the one inserted in createAllTables branch
   * 5.
   */
  constructor(database: TSInstanceDB_Impl) : this(
    5,
    database,
    2,
    "f1968a47921a17415cd50e46b17da7db",
    "4ddb0db97bbacfacf40f6a891f31c189",
  )

  /**
   * Variant 9 at version 8. It owns fifteen tables, more than any other variant. The first hash
   * must equal the one inserted in createAllTables branch 9.
   */
  constructor(database: HabitDataBase_Impl) : this(
    9,
    database,
    8,
    "c6433748dd8722ab2412acc6c5ab58e1",
    "f30a7508743559e3171d139385bc40ab",
  )

  /**
   * Every statement uses CREATE TABLE IF NOT EXISTS. On a file that already holds a table of the
   * same name, the old definition stays as it is. Any difference then shows up in
   * onValidateSchema, not here. Each branch ends by storing its identity hash, and that literal
   * must equal the identityHash passed by the matching constructor. The two are separate copies
   * and must be edited together.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    when (variant) {
      0 -> {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReflectionRecord` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is created in every branch and is never dropped by dropAllTables. A
        // drop followed by a recreate keeps the row until the insert below overwrites it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. Running the create step again
        // replaces the hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd132aac101a7e06092980c1d2faea7ab')")
      }
      1 -> {
        // dateGmt and formatVersion carry DEFAULT clauses, and onValidateSchema compares those
        // defaults as text. The validator therefore holds '1970-01-01T00:00:00Z' with its single
        // quotes, and 1 without quotes. Changing a default here needs the identical text in the
        // validator.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BrinoTorEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `dateGmt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', `parametersJsonString` TEXT, `formatVersion` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a44d63abfcdcb4405749b30b396617')")
      }
      2 -> {
        // These four tables use AUTOINCREMENT without NOT NULL. onValidateSchema therefore records
        // actionID as nullable (last argument false), even though it is the primary key. With
        // AUTOINCREMENT, SQLite never reuses an id freed by a delete.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AnonymityHabitAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AnonymityRecordAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` INTEGER NOT NULL, `day` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AnonymityReflectionAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `recordId` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AnonymityMoodAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `recordId` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        // The process action tables use snake_case column names while the anonymity tables above
        // use camelCase. The validator keys and names are these exact strings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessRecordAction` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `process_id` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `data` TEXT NOT NULL, `day` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessRuleAction` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `process_id` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ffacadb6ab4cc5bebcfc2ab1c24f08d')")
      }
      3 -> {
        // Unlike the tables of branches 2 and 4, push declares its id AUTOINCREMENT NOT NULL, so
        // the validator marks id as not-null. Removing NOT NULL here without flipping that flag
        // fails validation on a fresh file.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `push` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relatedId` TEXT NOT NULL, `dailyStartTime` INTEGER NOT NULL, `dailyEndTime` INTEGER NOT NULL, `dailyInterval` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `type` TEXT NOT NULL, `isRegistered` INTEGER NOT NULL, `toBeRemove` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f1a8e161980bb012915aec629db963f')")
      }
      4 -> {
        // recordId has no NOT NULL, so it is checked as nullable. All other columns are NOT NULL
        // with no default, so every insert must supply them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Notifications` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT, `relatedId` TEXT NOT NULL, `reminderTime` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `isRemote` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `receiverCode` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `toBeRemove` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36471025b10e4169838d41939baa9deb')")
      }
      5 -> {
        // Branches 5 and 6 hold parallel tables. app_forever_issue_chances and
        // default_issue_chances match cloud_issue_chances column for column, and et_infos matches
        // new_god_et_infos. They live in different databases and are validated separately. A
        // column change has to be repeated in each CREATE, drop list and validator on its own.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `app_forever_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `client_et_metas` (`et_key` TEXT NOT NULL, `ids_issue` TEXT NOT NULL, PRIMARY KEY(`et_key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `default_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        // id is AUTOINCREMENT without NOT NULL, and id_et, et_input, id_sen and id_login are
        // nullable. validateInstanceTables mirrors each of these with false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `issue_metas` (`id_issue` TEXT NOT NULL, `issue_mode` TEXT NOT NULL, `issue_key` TEXT NOT NULL, `issue_args` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1968a47921a17415cd50e46b17da7db')")
      }
      6 -> {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `cloud_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `issue_renew_infos` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `renew_ok_time` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
        // Same columns and nullability as et_infos in branch 5. The branch 6 validator keeps its
        // own copy of the column list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `new_god_et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
        // using_chances allows a null id_chance, unlike the other chance tables, where it is NOT
        // NULL. The validator mirrors this with false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `using_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f623429f3fefec1bdbb6deaaceb0262')")
      }
      7 -> {
        // Award has a three-column key: badge_id, challenge_id, user_id. The validator numbers
        // them 1, 2, 3 in that order, so a row is unique per badge, challenge and user together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Award` (`badge_id` TEXT NOT NULL, `challenge_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `joined_at` INTEGER NOT NULL, `current` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`badge_id`, `challenge_id`, `user_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '359ed079993b25bdcc2896a824cda829')")
      }
      8 -> {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RalvoRa` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `feeling` TEXT NOT NULL, `reason` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a107948f26c7243b7aff287a7f7a0a9')")
      }
      9 -> {
        // goalType and goalUnit are the only nullable columns of TaskList. Every other column must
        // be supplied on insert, because none has a default.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskList` (`habitID` INTEGER NOT NULL, `habitTypeID` TEXT NOT NULL, `originID` INTEGER NOT NULL, `subTaskIDs` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatConfig` TEXT NOT NULL, `tags` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `weight` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `goalSwitch` INTEGER NOT NULL, `goalType` TEXT, `goalUnit` TEXT, `goalTarget` INTEGER NOT NULL, PRIMARY KEY(`habitID`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskReminder` (`habitID` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isAdsorption` INTEGER NOT NULL, PRIMARY KEY(`habitID`, `name`))")
        // The key is habitID plus day, so there is one record per habit per day. goalUnit and
        // goalType are nullable here as in TaskList.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskRecord` (`habitID` INTEGER NOT NULL, `habitTypeID` TEXT NOT NULL, `day` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sublistFinishedIDs` TEXT NOT NULL, `sublistIDs` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `goalUnit` TEXT, `goalTarget` INTEGER NOT NULL, `goalProcess` INTEGER NOT NULL, `goalType` TEXT, PRIMARY KEY(`habitID`, `day`))")
        // This unique index covers the same columns as the primary key. validateHabitTables
        // expects it under this exact name, unique, with both columns ascending. Removing the
        // statement or that TableInfo.Index, or renaming either one, makes the comparison for TaskRecord
        // fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_TaskRecord_habitID_day` ON `TaskRecord` (`habitID`, `day`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Sublist` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // This Action table has no NOT NULL on action_id, while the Action table of branch 10 has
        // it. The two validators differ in that one flag, so they cannot share a column list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TaskTag` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`type`, `value`))")
        // The key order is board_id, idx, color, which is not the declaration order. The validator
        // therefore gives idx position 2 and color position 3, even though color is declared
        // before idx. Reordering the PRIMARY KEY clause without renumbering those positions fails
        // validation.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `painter_drawn` (`board_id` TEXT NOT NULL, `color` INTEGER NOT NULL, `idx` INTEGER NOT NULL, PRIMARY KEY(`board_id`, `idx`, `color`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuestClaimRecord` (`quest_id` TEXT NOT NULL, `quest_day` INTEGER NOT NULL, `claim_status` INTEGER NOT NULL, `diamond_count` INTEGER NOT NULL, `reward_type` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`quest_id`, `quest_day`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RedemptionRecord` (`resource_id` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `redemption_diamond_cost` INTEGER NOT NULL, `redemption_day` INTEGER NOT NULL, `version` INTEGER NOT NULL, `asset_type` TEXT NOT NULL, PRIMARY KEY(`resource_id`, `resource_type`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyRecord` (`asset_id` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `value` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`asset_id`, `asset_type`))")
        // created_at alone is the primary key. Two lottery rows with the same created_at value
        // collide, and a plain INSERT of the second one fails with a constraint error.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LotteryRecord` (`reward_type` TEXT NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        // The key is start_time plus record_start_time. day is not part of it and gets position 0
        // in the validator, although it is the first column declared.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimerRecord` (`day` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `record_start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `target` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`start_time`, `record_start_time`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TimerTag` (`tag` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`tag`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Badge` (`badge_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `challenge_id` TEXT NOT NULL, `name` TEXT NOT NULL, `awarded_at` INTEGER NOT NULL, PRIMARY KEY(`badge_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`challenge_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `current` INTEGER NOT NULL, `challenge_joined_at` INTEGER NOT NULL, `challenge_updated_at` INTEGER NOT NULL, `challenge_completion_at` INTEGER NOT NULL, PRIMARY KEY(`challenge_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6433748dd8722ab2412acc6c5ab58e1')")
      }
      10 -> {
        // The same table name as branch 9's Action, with NOT NULL added to action_id. The two live
        // in different database files.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e8a1e22ed99de39e16b70e29209611b')")
      }
      else -> {
        // created_at is the only nullable column of ProcessRule, and readers of this table have to
        // accept null in it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessRule` (`process_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `color` TEXT NOT NULL, `weight` INTEGER NOT NULL, `target` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `repeat_rule` TEXT NOT NULL, `ex_info` TEXT NOT NULL, `process_type` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`process_id`))")
        // Three-column key: one progress row per process_id, day and record_time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessRecord` (`process_id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `record_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`process_id`, `day`, `record_time`))")
        // One target per process_id and day. A second insert for the same pair hits the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ProcessTargetRecord` (`process_id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `target` INTEGER NOT NULL, PRIMARY KEY(`process_id`, `day`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67de4ee99554182196fb70f472cf78ac')")
      }
    }
  }

  /**
   * Drops exactly the tables that the same variant's createAllTables branch creates;
   * room_master_table is left in place. No table in any variant declares a foreign key, so the
   * order of the drops does not matter. A table added to createAllTables must also be added here.
   * Otherwise it survives the drop, and CREATE TABLE IF NOT EXISTS then keeps its old definition.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    when (variant) {
      0 -> connection.execSQL("DROP TABLE IF EXISTS `ReflectionRecord`")
      1 -> connection.execSQL("DROP TABLE IF EXISTS `BrinoTorEvent`")
      2 -> {
        connection.execSQL("DROP TABLE IF EXISTS `AnonymityHabitAction`")
        connection.execSQL("DROP TABLE IF EXISTS `AnonymityRecordAction`")
        connection.execSQL("DROP TABLE IF EXISTS `AnonymityReflectionAction`")
        connection.execSQL("DROP TABLE IF EXISTS `AnonymityMoodAction`")
        connection.execSQL("DROP TABLE IF EXISTS `ProcessRecordAction`")
        connection.execSQL("DROP TABLE IF EXISTS `ProcessRuleAction`")
      }
      3 -> connection.execSQL("DROP TABLE IF EXISTS `push`")
      4 -> connection.execSQL("DROP TABLE IF EXISTS `Notifications`")
      5 -> {
        connection.execSQL("DROP TABLE IF EXISTS `app_forever_issue_chances`")
        connection.execSQL("DROP TABLE IF EXISTS `client_et_metas`")
        connection.execSQL("DROP TABLE IF EXISTS `default_issue_chances`")
        connection.execSQL("DROP TABLE IF EXISTS `et_infos`")
        connection.execSQL("DROP TABLE IF EXISTS `issue_metas`")
      }
      6 -> {
        connection.execSQL("DROP TABLE IF EXISTS `cloud_issue_chances`")
        connection.execSQL("DROP TABLE IF EXISTS `issue_renew_infos`")
        connection.execSQL("DROP TABLE IF EXISTS `new_god_et_infos`")
        connection.execSQL("DROP TABLE IF EXISTS `using_chances`")
      }
      7 -> connection.execSQL("DROP TABLE IF EXISTS `Award`")
      8 -> connection.execSQL("DROP TABLE IF EXISTS `RalvoRa`")
      9 -> {
        connection.execSQL("DROP TABLE IF EXISTS `TaskList`")
        connection.execSQL("DROP TABLE IF EXISTS `TaskReminder`")
        connection.execSQL("DROP TABLE IF EXISTS `TaskRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `Sublist`")
        // Branches 9 and 10 both drop a table named Action. Each runs only on the connection of
        // its own database, so neither touches the other's table.
        connection.execSQL("DROP TABLE IF EXISTS `Action`")
        connection.execSQL("DROP TABLE IF EXISTS `TaskTag`")
        connection.execSQL("DROP TABLE IF EXISTS `painter_drawn`")
        connection.execSQL("DROP TABLE IF EXISTS `QuestClaimRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `RedemptionRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `CurrencyRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `LotteryRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `TimerRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `TimerTag`")
        connection.execSQL("DROP TABLE IF EXISTS `Badge`")
        connection.execSQL("DROP TABLE IF EXISTS `Challenge`")
      }
      10 -> connection.execSQL("DROP TABLE IF EXISTS `Action`")
      else -> {
        connection.execSQL("DROP TABLE IF EXISTS `ProcessRule`")
        connection.execSQL("DROP TABLE IF EXISTS `ProcessRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `ProcessTargetRecord`")
      }
    }
  }

  /**
   * The when has only an else branch, so no variant does anything before migration.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
    when (variant) {
      else -> {
        // no-op
      }
    }
  }

  /**
   * Every branch, else included, makes the same call with the connection, so the result of
   * onCreate does not depend on variant.
   */
  override fun onCreate(connection: SQLiteConnection) {
    when (variant) {
      0 -> dropFtsSyncTriggers(connection)
      1 -> dropFtsSyncTriggers(connection)
      2 -> dropFtsSyncTriggers(connection)
      3 -> dropFtsSyncTriggers(connection)
      4 -> dropFtsSyncTriggers(connection)
      5 -> dropFtsSyncTriggers(connection)
      6 -> dropFtsSyncTriggers(connection)
      7 -> dropFtsSyncTriggers(connection)
      8 -> dropFtsSyncTriggers(connection)
      9 -> dropFtsSyncTriggers(connection)
      10 -> dropFtsSyncTriggers(connection)
      else -> dropFtsSyncTriggers(connection)
    }
  }

  /**
   * Each cast must name the database type that the constructor binds to that variant. A mismatch
   * throws ClassCastException when the database opens. The else branch assumes variant 11 and
   * casts to ProcessDatabase_Impl.
   */
  override fun onOpen(connection: SQLiteConnection) {
    when (variant) {
      0 -> (database as ReflectionDataBase_Impl).onOpen(connection)
      1 -> {
        val db = database as BrinoTorDatabase_Impl
        db.onOpen(connection)
      }
      2 -> (database as ActionDataBase_Impl).onOpen(connection)
      3 -> (database as PushDataBase_Impl).onOpen(connection)
      4 -> (database as NotificationDataBase_Impl).onOpen(connection)
      5 -> (database as TSInstanceDB_Impl).onOpen(connection)
      6 -> (database as TSSeparatedDB_Impl).onOpen(connection)
      7 -> (database as ChallengeDataBase_Impl).onOpen(connection)
      8 -> (database as MoodDataBase_Impl).onOpen(connection)
      9 -> (database as HabitDataBase_Impl).onOpen(connection)
      10 -> (database as ActionDatabase_Impl).onOpen(connection)
      else -> (database as ProcessDatabase_Impl).onOpen(connection)
    }
  }

  /**
   * As in onPreMigrate, every variant falls into the single else branch and nothing runs after
   * migration.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {
    when (variant) {
      else -> {
        // no-op
      }
    }
  }

  /**
   * Builds the expected schema of each table and compares it with what TableInfo.read
   * reads from the connection. At the first table that differs, it returns false with a message
   * naming the table and its entity class, then the expected and found schemas. Tables after that
   * one are not checked. Only when every table of the variant matches does it return true with a
   * null message. In each TableInfo.Column, the first argument is the column's position in the primary
   * key, or 0 when the column is not part of the key. The fifth argument is the default value
   * exactly as written in the CREATE statement, or null. The last argument is true when the column
   * is NOT NULL.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    when (variant) {
      0 -> {
        val _columnsReflectionRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsReflectionRecord.put("id",
            TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsReflectionRecord.put("contentId",
            TableInfo.Column("contentId", "TEXT", true, 0, null, 1))
        _columnsReflectionRecord.put("content",
            TableInfo.Column("content", "TEXT", true, 0, null, 1))
        _columnsReflectionRecord.put("date",
            TableInfo.Column("date", "INTEGER", true, 0, null, 1))
        _columnsReflectionRecord.put("time",
            TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsReflectionRecord.put("version",
            TableInfo.Column("version", "INTEGER", true, 0, null, 1))
        val _foreignKeysReflectionRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReflectionRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReflectionRecord: TableInfo = TableInfo("ReflectionRecord",
            _columnsReflectionRecord,
            _foreignKeysReflectionRecord,
            _indicesReflectionRecord)
        val _existingReflectionRecord: TableInfo = TableInfo.read(connection,
            "ReflectionRecord")
        // When the expected and found schemas differ, returns at once with false and both schemas
        // in the message, so the remaining checks of this variant never run.
        if (!_infoReflectionRecord.equals(_existingReflectionRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ReflectionRecord(life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord).\n Expected:\n" +
                  _infoReflectionRecord + "\n Found:\n" + _existingReflectionRecord)
        }
        // Reached only when the one table of this variant matched. The message is null on success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      1 -> {
        val _columnsBrinoTorEvent: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBrinoTorEvent.put("id",
            TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBrinoTorEvent.put("name",
            TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBrinoTorEvent.put("date",
            TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsBrinoTorEvent.put("timestamp",
            TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // The default includes the surrounding single quotes, exactly as written in the DEFAULT
        // clause. Without the quotes it would not equal the text SQLite reports for the column.
        _columnsBrinoTorEvent.put("dateGmt",
            TableInfo.Column("dateGmt", "TEXT", true, 0, "'1970-01-01T00:00:00Z'", 1))
        _columnsBrinoTorEvent.put("parametersJsonString",
            TableInfo.Column("parametersJsonString", "TEXT", false, 0, null, 1))
        // The numeric default is unquoted, matching DEFAULT 1 in the CREATE statement.
        _columnsBrinoTorEvent.put("formatVersion",
            TableInfo.Column("formatVersion", "INTEGER", true, 0, "1", 1))
        val _foreignKeysBrinoTorEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBrinoTorEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBrinoTorEvent: TableInfo = TableInfo("BrinoTorEvent",
            _columnsBrinoTorEvent, _foreignKeysBrinoTorEvent,
            _indicesBrinoTorEvent)
        val _existingBrinoTorEvent: TableInfo = TableInfo.read(connection,
            "BrinoTorEvent")
        if (!_infoBrinoTorEvent.equals(_existingBrinoTorEvent)) {
          return RoomOpenDelegate.ValidationResult(false,
              "BrinoTorEvent(life.enerjoy.brinotor.core.BrinoTorEvent).\n Expected:\n" +
                  _infoBrinoTorEvent + "\n Found:\n" + _existingBrinoTorEvent)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      2 -> {
        val _columnsAnonymityHabitAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // Nullable key, following the AUTOINCREMENT-only declaration in branch 2. The same holds
        // for actionID in the next three tables.
        _columnsAnonymityHabitAction.put("actionID",
            TableInfo.Column("actionID", "INTEGER", false, 1, null, 1))
        _columnsAnonymityHabitAction.put("habitID",
            TableInfo.Column("habitID", "INTEGER", true, 0, null, 1))
        _columnsAnonymityHabitAction.put("actionType",
            TableInfo.Column("actionType", "INTEGER", true, 0, null, 1))
        _columnsAnonymityHabitAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysAnonymityHabitAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnonymityHabitAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityHabitAction: TableInfo = TableInfo("AnonymityHabitAction",
            _columnsAnonymityHabitAction, _foreignKeysAnonymityHabitAction,
            _indicesAnonymityHabitAction)
        val _existingAnonymityHabitAction: TableInfo = TableInfo.read(connection,
            "AnonymityHabitAction")
        if (!_infoAnonymityHabitAction.equals(_existingAnonymityHabitAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "AnonymityHabitAction(life.enerjoy.alarm.schedule.sync.db.RoomHabitAction).\n Expected:\n" +
                  _infoAnonymityHabitAction + "\n Found:\n" + _existingAnonymityHabitAction)
        }
        val _columnsAnonymityRecordAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAnonymityRecordAction.put("actionID",
            TableInfo.Column("actionID", "INTEGER", false, 1, null, 1))
        _columnsAnonymityRecordAction.put("habitID",
            TableInfo.Column("habitID", "INTEGER", true, 0, null, 1))
        _columnsAnonymityRecordAction.put("day",
            TableInfo.Column("day", "INTEGER", true, 0, null, 1))
        _columnsAnonymityRecordAction.put("actionType",
            TableInfo.Column("actionType", "INTEGER", true, 0, null, 1))
        _columnsAnonymityRecordAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysAnonymityRecordAction: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesAnonymityRecordAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityRecordAction: TableInfo = TableInfo("AnonymityRecordAction",
            _columnsAnonymityRecordAction, _foreignKeysAnonymityRecordAction,
            _indicesAnonymityRecordAction)
        val _existingAnonymityRecordAction: TableInfo = TableInfo.read(connection,
            "AnonymityRecordAction")
        if (!_infoAnonymityRecordAction.equals(_existingAnonymityRecordAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "AnonymityRecordAction(life.enerjoy.alarm.schedule.sync.db.RoomRecordAction).\n Expected:\n" +
                  _infoAnonymityRecordAction + "\n Found:\n" + _existingAnonymityRecordAction)
        }
        val _columnsAnonymityReflectionAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAnonymityReflectionAction.put("actionID",
            TableInfo.Column("actionID", "INTEGER", false, 1, null, 1))
        _columnsAnonymityReflectionAction.put("recordId",
            TableInfo.Column("recordId", "TEXT", true, 0, null, 1))
        _columnsAnonymityReflectionAction.put("actionType",
            TableInfo.Column("actionType", "INTEGER", true, 0, null, 1))
        _columnsAnonymityReflectionAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysAnonymityReflectionAction: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf()
        val _indicesAnonymityReflectionAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityReflectionAction: TableInfo = TableInfo("AnonymityReflectionAction",
            _columnsAnonymityReflectionAction, _foreignKeysAnonymityReflectionAction,
            _indicesAnonymityReflectionAction)
        val _existingAnonymityReflectionAction: TableInfo =
            TableInfo.read(connection, "AnonymityReflectionAction")
        if (!_infoAnonymityReflectionAction.equals(_existingAnonymityReflectionAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "AnonymityReflectionAction(life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction).\n Expected:\n" +
                  _infoAnonymityReflectionAction + "\n Found:\n" +
                  _existingAnonymityReflectionAction)
        }
        val _columnsAnonymityMoodAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsAnonymityMoodAction.put("actionID",
            TableInfo.Column("actionID", "INTEGER", false, 1, null, 1))
        _columnsAnonymityMoodAction.put("recordId",
            TableInfo.Column("recordId", "TEXT", true, 0, null, 1))
        _columnsAnonymityMoodAction.put("actionType",
            TableInfo.Column("actionType", "INTEGER", true, 0, null, 1))
        _columnsAnonymityMoodAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysAnonymityMoodAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnonymityMoodAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityMoodAction: TableInfo = TableInfo("AnonymityMoodAction",
            _columnsAnonymityMoodAction, _foreignKeysAnonymityMoodAction,
            _indicesAnonymityMoodAction)
        val _existingAnonymityMoodAction: TableInfo = TableInfo.read(connection,
            "AnonymityMoodAction")
        if (!_infoAnonymityMoodAction.equals(_existingAnonymityMoodAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "AnonymityMoodAction(life.enerjoy.alarm.schedule.sync.db.RoomMoodAction).\n Expected:\n" +
                  _infoAnonymityMoodAction + "\n Found:\n" + _existingAnonymityMoodAction)
        }
        val _columnsProcessRecordAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProcessRecordAction.put("action_id",
            TableInfo.Column("action_id", "INTEGER", false, 1, null, 1))
        _columnsProcessRecordAction.put("process_id",
            TableInfo.Column("process_id", "INTEGER", true, 0, null, 1))
        _columnsProcessRecordAction.put("action_type",
            TableInfo.Column("action_type", "INTEGER", true, 0, null, 1))
        _columnsProcessRecordAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        _columnsProcessRecordAction.put("day",
            TableInfo.Column("day", "INTEGER", true, 0, null, 1))
        val _foreignKeysProcessRecordAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessRecordAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRecordAction: TableInfo = TableInfo("ProcessRecordAction",
            _columnsProcessRecordAction, _foreignKeysProcessRecordAction,
            _indicesProcessRecordAction)
        val _existingProcessRecordAction: TableInfo = TableInfo.read(connection,
            "ProcessRecordAction")
        if (!_infoProcessRecordAction.equals(_existingProcessRecordAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ProcessRecordAction(life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction).\n Expected:\n" +
                  _infoProcessRecordAction + "\n Found:\n" + _existingProcessRecordAction)
        }
        val _columnsProcessRuleAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProcessRuleAction.put("action_id",
            TableInfo.Column("action_id", "INTEGER", false, 1, null, 1))
        _columnsProcessRuleAction.put("process_id",
            TableInfo.Column("process_id", "INTEGER", true, 0, null, 1))
        _columnsProcessRuleAction.put("action_type",
            TableInfo.Column("action_type", "INTEGER", true, 0, null, 1))
        _columnsProcessRuleAction.put("data",
            TableInfo.Column("data", "TEXT", true, 0, null, 1))
        val _foreignKeysProcessRuleAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessRuleAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRuleAction: TableInfo = TableInfo("ProcessRuleAction",
            _columnsProcessRuleAction, _foreignKeysProcessRuleAction, _indicesProcessRuleAction)
        val _existingProcessRuleAction: TableInfo = TableInfo.read(connection,
            "ProcessRuleAction")
        if (!_infoProcessRuleAction.equals(_existingProcessRuleAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ProcessRuleAction(life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction).\n Expected:\n" +
                  _infoProcessRuleAction + "\n Found:\n" + _existingProcessRuleAction)
        }
        // All six action tables matched. Any single mismatch above would already have returned
        // false.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      3 -> {
        val _columnsPush: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // true matches the NOT NULL on push.id. Compare recordId in Notifications, whose DDL omits
        // it and whose check uses false.
        _columnsPush.put("id",
            TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPush.put("relatedId",
            TableInfo.Column("relatedId", "TEXT", true, 0, null, 1))
        _columnsPush.put("dailyStartTime",
            TableInfo.Column("dailyStartTime", "INTEGER", true, 0, null, 1))
        _columnsPush.put("dailyEndTime",
            TableInfo.Column("dailyEndTime", "INTEGER", true, 0, null, 1))
        _columnsPush.put("dailyInterval",
            TableInfo.Column("dailyInterval", "INTEGER", true, 0, null, 1))
        _columnsPush.put("startDate",
            TableInfo.Column("startDate", "INTEGER", true, 0, null, 1))
        _columnsPush.put("endDate",
            TableInfo.Column("endDate", "INTEGER", true, 0, null, 1))
        _columnsPush.put("repeatUnit",
            TableInfo.Column("repeatUnit", "TEXT", true, 0, null, 1))
        _columnsPush.put("intervalValue",
            TableInfo.Column("intervalValue", "INTEGER", true, 0, null, 1))
        _columnsPush.put("repeatValues",
            TableInfo.Column("repeatValues", "TEXT", true, 0, null, 1))
        _columnsPush.put("type",
            TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsPush.put("isRegistered",
            TableInfo.Column("isRegistered", "INTEGER", true, 0, null, 1))
        _columnsPush.put("toBeRemove",
            TableInfo.Column("toBeRemove", "INTEGER", true, 0, null, 1))
        _columnsPush.put("isRemote",
            TableInfo.Column("isRemote", "INTEGER", true, 0, null, 1))
        val _foreignKeysPush: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPush: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPush: TableInfo = TableInfo("push", _columnsPush, _foreignKeysPush,
            _indicesPush)
        val _existingPush: TableInfo = TableInfo.read(connection, "push")
        if (!_infoPush.equals(_existingPush)) {
          return RoomOpenDelegate.ValidationResult(false,
              "push(life.enerjoy.push.db.RoomPush).\n Expected:\n" +
                  _infoPush + "\n Found:\n" + _existingPush)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      4 -> {
        val _columnsNotifications: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // recordId is the key but is checked as nullable, because the Notifications DDL gives it
        // AUTOINCREMENT without NOT NULL.
        _columnsNotifications.put("recordId",
            TableInfo.Column("recordId", "INTEGER", false, 1, null, 1))
        _columnsNotifications.put("relatedId",
            TableInfo.Column("relatedId", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("reminderTime",
            TableInfo.Column("reminderTime", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("repeatUnit",
            TableInfo.Column("repeatUnit", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("intervalValue",
            TableInfo.Column("intervalValue", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("repeatValues",
            TableInfo.Column("repeatValues", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("isRemote",
            TableInfo.Column("isRemote", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("isRegistered",
            TableInfo.Column("isRegistered", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("receiverCode",
            TableInfo.Column("receiverCode", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("title",
            TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("body",
            TableInfo.Column("body", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("type",
            TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsNotifications.put("startDate",
            TableInfo.Column("startDate", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("endDate",
            TableInfo.Column("endDate", "INTEGER", true, 0, null, 1))
        _columnsNotifications.put("toBeRemove",
            TableInfo.Column("toBeRemove", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotifications: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifications: TableInfo = TableInfo("Notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableInfo = TableInfo.read(connection,
            "Notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return RoomOpenDelegate.ValidationResult(false,
              "Notifications(life.enerjoy.alarm.notifaction.db.RoomNotificationRecord).\n Expected:\n" +
                  _infoNotifications + "\n Found:\n" + _existingNotifications)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      // Variant 5 keeps its five checks in validateInstanceTables, which follows the same
      // first-mismatch rule.
      5 -> return validateInstanceTables(connection)
      6 -> {
        val _columnsCloudIssueChances: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCloudIssueChances.put("id_issue",
            TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
        _columnsCloudIssueChances.put("id_chance",
            TableInfo.Column("id_chance", "TEXT", true, 0, null, 1))
        _columnsCloudIssueChances.put("chance_mode",
            TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1))
        _columnsCloudIssueChances.put("parameters",
            TableInfo.Column("parameters", "TEXT", true, 0, null, 1))
        _columnsCloudIssueChances.put("is_default",
            TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
        _columnsCloudIssueChances.put("asset_condition",
            TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1))
        val _foreignKeysCloudIssueChances: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCloudIssueChances: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCloudIssueChances: TableInfo = TableInfo("cloud_issue_chances",
            _columnsCloudIssueChances, _foreignKeysCloudIssueChances, _indicesCloudIssueChances)
        val _existingCloudIssueChances: TableInfo = TableInfo.read(connection,
            "cloud_issue_chances")
        if (!_infoCloudIssueChances.equals(_existingCloudIssueChances)) {
          return RoomOpenDelegate.ValidationResult(false,
              "cloud_issue_chances(life.enerjoy.testsolution.room.entity.CloudPrideTro).\n Expected:\n" +
                  _infoCloudIssueChances + "\n Found:\n" + _existingCloudIssueChances)
        }
        val _columnsIssueRenewInfos: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsIssueRenewInfos.put("id_issue",
            TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
        _columnsIssueRenewInfos.put("id_chance",
            TableInfo.Column("id_chance", "TEXT", true, 0, null, 1))
        _columnsIssueRenewInfos.put("renew_ok_time",
            TableInfo.Column("renew_ok_time", "INTEGER", true, 0, null, 1))
        _columnsIssueRenewInfos.put("is_default",
            TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
        val _foreignKeysIssueRenewInfos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesIssueRenewInfos: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIssueRenewInfos: TableInfo = TableInfo("issue_renew_infos",
            _columnsIssueRenewInfos, _foreignKeysIssueRenewInfos, _indicesIssueRenewInfos)
        val _existingIssueRenewInfos: TableInfo = TableInfo.read(connection,
            "issue_renew_infos")
        if (!_infoIssueRenewInfos.equals(_existingIssueRenewInfos)) {
          return RoomOpenDelegate.ValidationResult(false,
              "issue_renew_infos(life.enerjoy.testsolution.room.entity.IssueRenewInfo).\n Expected:\n" +
                  _infoIssueRenewInfos + "\n Found:\n" + _existingIssueRenewInfos)
        }
        val _columnsNewGodEtInfos: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // id is AUTOINCREMENT without NOT NULL, so the key is checked as nullable.
        _columnsNewGodEtInfos.put("id",
            TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsNewGodEtInfos.put("id_et",
            TableInfo.Column("id_et", "TEXT", false, 0, null, 1))
        _columnsNewGodEtInfos.put("broken",
            TableInfo.Column("broken", "INTEGER", true, 0, null, 1))
        _columnsNewGodEtInfos.put("et_key",
            TableInfo.Column("et_key", "TEXT", true, 0, null, 1))
        _columnsNewGodEtInfos.put("et_input",
            TableInfo.Column("et_input", "REAL", false, 0, null, 1))
        _columnsNewGodEtInfos.put("et_mode",
            TableInfo.Column("et_mode", "TEXT", true, 0, null, 1))
        _columnsNewGodEtInfos.put("time",
            TableInfo.Column("time", "INTEGER", true, 0, null, 1))
        _columnsNewGodEtInfos.put("id_sen",
            TableInfo.Column("id_sen", "TEXT", false, 0, null, 1))
        _columnsNewGodEtInfos.put("et_issues",
            TableInfo.Column("et_issues", "TEXT", true, 0, null, 1))
        _columnsNewGodEtInfos.put("args",
            TableInfo.Column("args", "TEXT", true, 0, null, 1))
        _columnsNewGodEtInfos.put("args_edition",
            TableInfo.Column("args_edition", "INTEGER", true, 0, null, 1))
        _columnsNewGodEtInfos.put("id_login",
            TableInfo.Column("id_login", "TEXT", false, 0, null, 1))
        val _foreignKeysNewGodEtInfos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewGodEtInfos: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewGodEtInfos: TableInfo = TableInfo("new_god_et_infos", _columnsNewGodEtInfos,
            _foreignKeysNewGodEtInfos, _indicesNewGodEtInfos)
        val _existingNewGodEtInfos: TableInfo = TableInfo.read(connection,
            "new_god_et_infos")
        if (!_infoNewGodEtInfos.equals(_existingNewGodEtInfos)) {
          return RoomOpenDelegate.ValidationResult(false,
              "new_god_et_infos(life.enerjoy.testsolution.room.entity.NewGodEtInfo).\n Expected:\n" +
                  _infoNewGodEtInfos + "\n Found:\n" + _existingNewGodEtInfos)
        }
        val _columnsUsingChances: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUsingChances.put("id_issue",
            TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
        // false here, but true for id_chance in cloud_issue_chances and issue_renew_infos,
        // following each table's DDL.
        _columnsUsingChances.put("id_chance",
            TableInfo.Column("id_chance", "TEXT", false, 0, null, 1))
        _columnsUsingChances.put("is_default",
            TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
        val _foreignKeysUsingChances: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUsingChances: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsingChances: TableInfo = TableInfo("using_chances", _columnsUsingChances,
            _foreignKeysUsingChances, _indicesUsingChances)
        val _existingUsingChances: TableInfo = TableInfo.read(connection,
            "using_chances")
        if (!_infoUsingChances.equals(_existingUsingChances)) {
          return RoomOpenDelegate.ValidationResult(false,
              "using_chances(life.enerjoy.testsolution.room.entity.UsingChance).\n Expected:\n" +
                  _infoUsingChances + "\n Found:\n" + _existingUsingChances)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      // Variants 7 to 10 delegate to separate methods; each returns its own result directly.
      7 -> return validateChallengeTables(connection)
      8 -> return validateMoodTable(connection)
      9 -> return validateHabitTables(connection)
      10 -> return validateActionTable(connection)
      else -> {
        val _columnsProcessRule: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProcessRule.put("process_id",
            TableInfo.Column("process_id", "INTEGER", true, 1, null, 1))
        _columnsProcessRule.put("name",
            TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("icon",
            TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("color",
            TableInfo.Column("color", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("weight",
            TableInfo.Column("weight", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("target",
            TableInfo.Column("target", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("start_date",
            TableInfo.Column("start_date", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("end_date",
            TableInfo.Column("end_date", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("start_time",
            TableInfo.Column("start_time", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("duration",
            TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("interval",
            TableInfo.Column("interval", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("reminder",
            TableInfo.Column("reminder", "INTEGER", true, 0, null, 1))
        _columnsProcessRule.put("repeat_rule",
            TableInfo.Column("repeat_rule", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("ex_info",
            TableInfo.Column("ex_info", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("process_type",
            TableInfo.Column("process_type", "TEXT", true, 0, null, 1))
        _columnsProcessRule.put("created_at",
            TableInfo.Column("created_at", "INTEGER", false, 0, null, 1))
        val _foreignKeysProcessRule: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessRule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRule: TableInfo = TableInfo("ProcessRule", _columnsProcessRule,
            _foreignKeysProcessRule, _indicesProcessRule)
        val _existingProcessRule: TableInfo = TableInfo.read(connection,
            "ProcessRule")
        if (!_infoProcessRule.equals(_existingProcessRule)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ProcessRule(life.enerjoy.alarm.module.drink.db.RoomProcessRule).\n Expected:\n" +
                  _infoProcessRule + "\n Found:\n" + _existingProcessRule)
        }
        val _columnsProcessRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProcessRecord.put("process_id",
            TableInfo.Column("process_id", "INTEGER", true, 1, null, 1))
        // Positions 2 and 3 follow PRIMARY KEY(process_id, day, record_time). progress is outside
        // the key.
        _columnsProcessRecord.put("day",
            TableInfo.Column("day", "INTEGER", true, 2, null, 1))
        _columnsProcessRecord.put("record_time",
            TableInfo.Column("record_time", "INTEGER", true, 3, null, 1))
        _columnsProcessRecord.put("progress",
            TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
        val _foreignKeysProcessRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRecord: TableInfo = TableInfo("ProcessRecord", _columnsProcessRecord,
            _foreignKeysProcessRecord, _indicesProcessRecord)
        val _existingProcessRecord: TableInfo = TableInfo.read(connection,
            "ProcessRecord")
        if (!_infoProcessRecord.equals(_existingProcessRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ProcessRecord(life.enerjoy.alarm.module.drink.db.RoomProcessRecord).\n Expected:\n" +
                  _infoProcessRecord + "\n Found:\n" + _existingProcessRecord)
        }
        val _columnsProcessTargetRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProcessTargetRecord.put("process_id",
            TableInfo.Column("process_id", "INTEGER", true, 1, null, 1))
        _columnsProcessTargetRecord.put("day",
            TableInfo.Column("day", "INTEGER", true, 2, null, 1))
        _columnsProcessTargetRecord.put("target",
            TableInfo.Column("target", "INTEGER", true, 0, null, 1))
        val _foreignKeysProcessTargetRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessTargetRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessTargetRecord: TableInfo = TableInfo("ProcessTargetRecord",
            _columnsProcessTargetRecord, _foreignKeysProcessTargetRecord,
            _indicesProcessTargetRecord)
        val _existingProcessTargetRecord: TableInfo = TableInfo.read(connection,
            "ProcessTargetRecord")
        if (!_infoProcessTargetRecord.equals(_existingProcessTargetRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              "ProcessTargetRecord(life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord).\n Expected:\n" +
                  _infoProcessTargetRecord + "\n Found:\n" + _existingProcessTargetRecord)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }

  /**
   * Checks the single RalvoRa table for variant 8. id is the only key column and every column
   * is NOT NULL without a default.
   */
  private fun validateMoodTable(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columns.put("id",
        TableInfo.Column("id", "TEXT", true, 1, null, 1))
    _columns.put("type",
        TableInfo.Column("type", "TEXT", true, 0, null, 1))
    _columns.put("description",
        TableInfo.Column("description", "TEXT", true, 0, null, 1))
    _columns.put("feeling",
        TableInfo.Column("feeling", "TEXT", true, 0, null, 1))
    _columns.put("reason",
        TableInfo.Column("reason", "TEXT", true, 0, null, 1))
    _columns.put("date",
        TableInfo.Column("date", "INTEGER", true, 0, null, 1))
    _columns.put("time",
        TableInfo.Column("time", "INTEGER", true, 0, null, 1))
    _columns.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeys: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indices: MutableSet<TableInfo.Index> = mutableSetOf()
    val _info: TableInfo = TableInfo("RalvoRa", _columns, _foreignKeys, _indices)
    val _existing: TableInfo = TableInfo.read(connection, "RalvoRa")
    if (!_info.equals(_existing)) {
      return RoomOpenDelegate.ValidationResult(false,
          "RalvoRa(life.enerjoy.alarm.main.library.mood.db.RalvoRa).\n Expected:\n" +
              _info + "\n Found:\n" + _existing)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Variant 7 has only the Award table. The three key columns are numbered in PRIMARY KEY order.
   */
  private fun validateChallengeTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAward: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsAward.put("badge_id",
        TableInfo.Column("badge_id", "TEXT", true, 1, null, 1))
    _columnsAward.put("challenge_id",
        TableInfo.Column("challenge_id", "TEXT", true, 2, null, 1))
    _columnsAward.put("user_id",
        TableInfo.Column("user_id", "TEXT", true, 3, null, 1))
    _columnsAward.put("name",
        TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsAward.put("avatar",
        TableInfo.Column("avatar", "TEXT", true, 0, null, 1))
    _columnsAward.put("email",
        TableInfo.Column("email", "TEXT", true, 0, null, 1))
    _columnsAward.put("joined_at",
        TableInfo.Column("joined_at", "INTEGER", true, 0, null, 1))
    _columnsAward.put("current",
        TableInfo.Column("current", "INTEGER", true, 0, null, 1))
    _columnsAward.put("type",
        TableInfo.Column("type", "TEXT", true, 0, null, 1))
    val _foreignKeysAward: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAward: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAward: TableInfo = TableInfo("Award", _columnsAward, _foreignKeysAward,
        _indicesAward)
    val _existingAward: TableInfo = TableInfo.read(connection, "Award")
    if (!_infoAward.equals(_existingAward)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Award(life.enerjoy.alarm.schedule.db.RoomAwardedUser).\n Expected:\n" +
              _infoAward + "\n Found:\n" + _existingAward)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Checks the fifteen tables of variant 9 in the order createAllTables creates them. The first
   * mismatch returns false, and later tables are not read. Only TaskRecord expects an index.
   */
  private fun validateHabitTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsTaskList: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTaskList.put("habitID",
        TableInfo.Column("habitID", "INTEGER", true, 1, null, 1))
    _columnsTaskList.put("habitTypeID",
        TableInfo.Column("habitTypeID", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("originID",
        TableInfo.Column("originID", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("subTaskIDs",
        TableInfo.Column("subTaskIDs", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("startDate",
        TableInfo.Column("startDate", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("endDate",
        TableInfo.Column("endDate", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("repeatConfig",
        TableInfo.Column("repeatConfig", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("tags",
        TableInfo.Column("tags", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("startTime",
        TableInfo.Column("startTime", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("duration",
        TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("icon",
        TableInfo.Column("icon", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("name",
        TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("color",
        TableInfo.Column("color", "TEXT", true, 0, null, 1))
    _columnsTaskList.put("weight",
        TableInfo.Column("weight", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("updateTime",
        TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("goalSwitch",
        TableInfo.Column("goalSwitch", "INTEGER", true, 0, null, 1))
    _columnsTaskList.put("goalType",
        TableInfo.Column("goalType", "TEXT", false, 0, null, 1))
    _columnsTaskList.put("goalUnit",
        TableInfo.Column("goalUnit", "TEXT", false, 0, null, 1))
    _columnsTaskList.put("goalTarget",
        TableInfo.Column("goalTarget", "INTEGER", true, 0, null, 1))
    val _foreignKeysTaskList: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaskList: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskList: TableInfo = TableInfo("TaskList", _columnsTaskList,
        _foreignKeysTaskList, _indicesTaskList)
    val _existingTaskList: TableInfo = TableInfo.read(connection, "TaskList")
    if (!_infoTaskList.equals(_existingTaskList)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TaskList(life.enerjoy.alarm.schedule.db.RoomHabit).\n Expected:\n" +
              _infoTaskList + "\n Found:\n" + _existingTaskList)
    }
    val _columnsTaskReminder: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTaskReminder.put("habitID",
        TableInfo.Column("habitID", "INTEGER", true, 1, null, 1))
    // name is the second key column. TaskReminder holds one row per habitID and name.
    _columnsTaskReminder.put("name",
        TableInfo.Column("name", "TEXT", true, 2, null, 1))
    _columnsTaskReminder.put("time",
        TableInfo.Column("time", "INTEGER", true, 0, null, 1))
    _columnsTaskReminder.put("updateTime",
        TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
    _columnsTaskReminder.put("isAdsorption",
        TableInfo.Column("isAdsorption", "INTEGER", true, 0, null, 1))
    val _foreignKeysTaskReminder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaskReminder: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskReminder: TableInfo = TableInfo("TaskReminder", _columnsTaskReminder,
        _foreignKeysTaskReminder, _indicesTaskReminder)
    val _existingTaskReminder: TableInfo = TableInfo.read(connection,
        "TaskReminder")
    if (!_infoTaskReminder.equals(_existingTaskReminder)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TaskReminder(life.enerjoy.alarm.schedule.db.RoomHabitReminder).\n Expected:\n" +
              _infoTaskReminder + "\n Found:\n" + _existingTaskReminder)
    }
    val _columnsTaskRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTaskRecord.put("habitID",
        TableInfo.Column("habitID", "INTEGER", true, 1, null, 1))
    _columnsTaskRecord.put("habitTypeID",
        TableInfo.Column("habitTypeID", "TEXT", true, 0, null, 1))
    // day is declared third but is the second key column, so its position is 2 rather than 3.
    _columnsTaskRecord.put("day",
        TableInfo.Column("day", "INTEGER", true, 2, null, 1))
    _columnsTaskRecord.put("status",
        TableInfo.Column("status", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("sublistFinishedIDs",
        TableInfo.Column("sublistFinishedIDs", "TEXT", true, 0, null, 1))
    _columnsTaskRecord.put("sublistIDs",
        TableInfo.Column("sublistIDs", "TEXT", true, 0, null, 1))
    _columnsTaskRecord.put("startTime",
        TableInfo.Column("startTime", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("duration",
        TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("target",
        TableInfo.Column("target", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("progress",
        TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("updateTime",
        TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("goalUnit",
        TableInfo.Column("goalUnit", "TEXT", false, 0, null, 1))
    _columnsTaskRecord.put("goalTarget",
        TableInfo.Column("goalTarget", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("goalProcess",
        TableInfo.Column("goalProcess", "INTEGER", true, 0, null, 1))
    _columnsTaskRecord.put("goalType",
        TableInfo.Column("goalType", "TEXT", false, 0, null, 1))
    val _foreignKeysTaskRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaskRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    // Must match the CREATE UNIQUE INDEX in createAllTables branch 9: the same name, unique flag
    // true, columns habitID then day, both ASC. No other table in any variant expects an index.
    _indicesTaskRecord.add(TableInfo.Index("index_TaskRecord_habitID_day", true, listOf("habitID", "day"),
        listOf("ASC", "ASC")))
    val _infoTaskRecord: TableInfo = TableInfo("TaskRecord", _columnsTaskRecord,
        _foreignKeysTaskRecord, _indicesTaskRecord)
    val _existingTaskRecord: TableInfo = TableInfo.read(connection, "TaskRecord")
    if (!_infoTaskRecord.equals(_existingTaskRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TaskRecord(life.enerjoy.alarm.schedule.db.RoomHabitRecord).\n Expected:\n" +
              _infoTaskRecord + "\n Found:\n" + _existingTaskRecord)
    }
    val _columnsSublist: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsSublist.put("id",
        TableInfo.Column("id", "INTEGER", true, 1, null, 1))
    _columnsSublist.put("content",
        TableInfo.Column("content", "TEXT", true, 0, null, 1))
    _columnsSublist.put("updateTime",
        TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1))
    val _foreignKeysSublist: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesSublist: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoSublist: TableInfo = TableInfo("Sublist", _columnsSublist, _foreignKeysSublist,
        _indicesSublist)
    val _existingSublist: TableInfo = TableInfo.read(connection, "Sublist")
    if (!_infoSublist.equals(_existingSublist)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Sublist(life.enerjoy.alarm.schedule.db.RoomSublist).\n Expected:\n" +
              _infoSublist + "\n Found:\n" + _existingSublist)
    }
    val _columnsAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // action_id is the key but is checked as nullable (false), because the branch 9 DDL declares
    // it without NOT NULL. validateActionTable expects true for the same column name because its
    // DDL says NOT NULL.
    _columnsAction.put("action_id",
        TableInfo.Column("action_id", "INTEGER", false, 1, null, 1))
    _columnsAction.put("action_type",
        TableInfo.Column("action_type", "TEXT", true, 0, null, 1))
    _columnsAction.put("related_id",
        TableInfo.Column("related_id", "TEXT", true, 0, null, 1))
    _columnsAction.put("operation_type",
        TableInfo.Column("operation_type", "INTEGER", true, 0, null, 1))
    _columnsAction.put("action_data",
        TableInfo.Column("action_data", "TEXT", true, 0, null, 1))
    _columnsAction.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsAction.put("delete_all",
        TableInfo.Column("delete_all", "INTEGER", true, 0, null, 1))
    val _foreignKeysAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAction: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAction: TableInfo = TableInfo("Action", _columnsAction, _foreignKeysAction,
        _indicesAction)
    val _existingAction: TableInfo = TableInfo.read(connection, "Action")
    if (!_infoAction.equals(_existingAction)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Action(life.enerjoy.alarm.schedule.db.RoomAction).\n Expected:\n" +
              _infoAction + "\n Found:\n" + _existingAction)
    }
    val _columnsTaskTag: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTaskTag.put("type",
        TableInfo.Column("type", "TEXT", true, 1, null, 1))
    // type and value together form the key, so a tag is unique per type and value.
    _columnsTaskTag.put("value",
        TableInfo.Column("value", "TEXT", true, 2, null, 1))
    _columnsTaskTag.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeysTaskTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTaskTag: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskTag: TableInfo = TableInfo("TaskTag", _columnsTaskTag, _foreignKeysTaskTag,
        _indicesTaskTag)
    val _existingTaskTag: TableInfo = TableInfo.read(connection, "TaskTag")
    if (!_infoTaskTag.equals(_existingTaskTag)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TaskTag(life.enerjoy.alarm.schedule.db.RoomTag).\n Expected:\n" +
              _infoTaskTag + "\n Found:\n" + _existingTaskTag)
    }
    val _columnsPainterDrawn: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsPainterDrawn.put("board_id",
        TableInfo.Column("board_id", "TEXT", true, 1, null, 1))
    // Position 3 follows the PRIMARY KEY(board_id, idx, color) clause, not the order in which the
    // columns are declared, so color comes after idx here.
    _columnsPainterDrawn.put("color",
        TableInfo.Column("color", "INTEGER", true, 3, null, 1))
    _columnsPainterDrawn.put("idx",
        TableInfo.Column("idx", "INTEGER", true, 2, null, 1))
    val _foreignKeysPainterDrawn: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesPainterDrawn: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPainterDrawn: TableInfo = TableInfo("painter_drawn", _columnsPainterDrawn,
        _foreignKeysPainterDrawn, _indicesPainterDrawn)
    val _existingPainterDrawn: TableInfo = TableInfo.read(connection, "painter_drawn")
    if (!_infoPainterDrawn.equals(_existingPainterDrawn)) {
      return RoomOpenDelegate.ValidationResult(false,
          "painter_drawn(life.enerjoy.alarm.feature.painter.db.RoomPainterDrawn).\n Expected:\n" +
              _infoPainterDrawn + "\n Found:\n" + _existingPainterDrawn)
    }
    val _columnsQuestClaimRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsQuestClaimRecord.put("quest_id",
        TableInfo.Column("quest_id", "TEXT", true, 1, null, 1))
    // One claim row per quest_id and quest_day.
    _columnsQuestClaimRecord.put("quest_day",
        TableInfo.Column("quest_day", "INTEGER", true, 2, null, 1))
    _columnsQuestClaimRecord.put("claim_status",
        TableInfo.Column("claim_status", "INTEGER", true, 0, null, 1))
    _columnsQuestClaimRecord.put("diamond_count",
        TableInfo.Column("diamond_count", "INTEGER", true, 0, null, 1))
    _columnsQuestClaimRecord.put("reward_type",
        TableInfo.Column("reward_type", "TEXT", true, 0, null, 1))
    _columnsQuestClaimRecord.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeysQuestClaimRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesQuestClaimRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoQuestClaimRecord: TableInfo = TableInfo("QuestClaimRecord",
        _columnsQuestClaimRecord, _foreignKeysQuestClaimRecord, _indicesQuestClaimRecord)
    val _existingQuestClaimRecord: TableInfo = TableInfo.read(connection,
        "QuestClaimRecord")
    if (!_infoQuestClaimRecord.equals(_existingQuestClaimRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "QuestClaimRecord(life.enerjoy.alarm.feature.assets.db.QuestClaimRecord).\n Expected:\n" +
              _infoQuestClaimRecord + "\n Found:\n" + _existingQuestClaimRecord)
    }
    val _columnsRedemptionRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsRedemptionRecord.put("resource_id",
        TableInfo.Column("resource_id", "TEXT", true, 1, null, 1))
    // One redemption row per resource_id and resource_type.
    _columnsRedemptionRecord.put("resource_type",
        TableInfo.Column("resource_type", "TEXT", true, 2, null, 1))
    _columnsRedemptionRecord.put("redemption_diamond_cost",
        TableInfo.Column("redemption_diamond_cost", "INTEGER", true, 0, null, 1))
    _columnsRedemptionRecord.put("redemption_day",
        TableInfo.Column("redemption_day", "INTEGER", true, 0, null, 1))
    _columnsRedemptionRecord.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsRedemptionRecord.put("asset_type",
        TableInfo.Column("asset_type", "TEXT", true, 0, null, 1))
    val _foreignKeysRedemptionRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesRedemptionRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoRedemptionRecord: TableInfo = TableInfo("RedemptionRecord",
        _columnsRedemptionRecord, _foreignKeysRedemptionRecord, _indicesRedemptionRecord)
    val _existingRedemptionRecord: TableInfo = TableInfo.read(connection,
        "RedemptionRecord")
    if (!_infoRedemptionRecord.equals(_existingRedemptionRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "RedemptionRecord(life.enerjoy.alarm.feature.assets.db.ExchangeRecord).\n Expected:\n" +
              _infoRedemptionRecord + "\n Found:\n" + _existingRedemptionRecord)
    }
    val _columnsCurrencyRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsCurrencyRecord.put("asset_id",
        TableInfo.Column("asset_id", "TEXT", true, 1, null, 1))
    // One currency row per asset_id and asset_type.
    _columnsCurrencyRecord.put("asset_type",
        TableInfo.Column("asset_type", "TEXT", true, 2, null, 1))
    _columnsCurrencyRecord.put("activity_name",
        TableInfo.Column("activity_name", "TEXT", true, 0, null, 1))
    _columnsCurrencyRecord.put("value",
        TableInfo.Column("value", "INTEGER", true, 0, null, 1))
    _columnsCurrencyRecord.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeysCurrencyRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesCurrencyRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCurrencyRecord: TableInfo = TableInfo("CurrencyRecord", _columnsCurrencyRecord,
        _foreignKeysCurrencyRecord, _indicesCurrencyRecord)
    val _existingCurrencyRecord: TableInfo = TableInfo.read(connection,
        "CurrencyRecord")
    if (!_infoCurrencyRecord.equals(_existingCurrencyRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "CurrencyRecord(life.enerjoy.alarm.feature.assets.db.CurrencyRecord).\n Expected:\n" +
              _infoCurrencyRecord + "\n Found:\n" + _existingCurrencyRecord)
    }
    val _columnsLotteryRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // reward_type is the first column but is not in the key, so its position is 0.
    _columnsLotteryRecord.put("reward_type",
        TableInfo.Column("reward_type", "TEXT", true, 0, null, 1))
    _columnsLotteryRecord.put("count",
        TableInfo.Column("count", "INTEGER", true, 0, null, 1))
    _columnsLotteryRecord.put("status",
        TableInfo.Column("status", "INTEGER", true, 0, null, 1))
    // created_at is declared last but is the only key column, so it is the only column with
    // position 1.
    _columnsLotteryRecord.put("created_at",
        TableInfo.Column("created_at", "INTEGER", true, 1, null, 1))
    val _foreignKeysLotteryRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesLotteryRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoLotteryRecord: TableInfo = TableInfo("LotteryRecord", _columnsLotteryRecord,
        _foreignKeysLotteryRecord, _indicesLotteryRecord)
    val _existingLotteryRecord: TableInfo = TableInfo.read(connection,
        "LotteryRecord")
    if (!_infoLotteryRecord.equals(_existingLotteryRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "LotteryRecord(life.enerjoy.alarm.feature.lottery.db.RoomLotteryRecord).\n Expected:\n" +
              _infoLotteryRecord + "\n Found:\n" + _existingLotteryRecord)
    }
    val _columnsTimerRecord: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // day is declared first but is not in the key, so its position is 0. start_time is 1 and
    // record_start_time is 2.
    _columnsTimerRecord.put("day",
        TableInfo.Column("day", "INTEGER", true, 0, null, 1))
    _columnsTimerRecord.put("start_time",
        TableInfo.Column("start_time", "INTEGER", true, 1, null, 1))
    _columnsTimerRecord.put("record_start_time",
        TableInfo.Column("record_start_time", "INTEGER", true, 2, null, 1))
    _columnsTimerRecord.put("duration",
        TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
    _columnsTimerRecord.put("target",
        TableInfo.Column("target", "INTEGER", true, 0, null, 1))
    _columnsTimerRecord.put("type",
        TableInfo.Column("type", "TEXT", true, 0, null, 1))
    _columnsTimerRecord.put("tag",
        TableInfo.Column("tag", "TEXT", true, 0, null, 1))
    _columnsTimerRecord.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeysTimerRecord: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTimerRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTimerRecord: TableInfo = TableInfo("TimerRecord", _columnsTimerRecord,
        _foreignKeysTimerRecord, _indicesTimerRecord)
    val _existingTimerRecord: TableInfo = TableInfo.read(connection, "TimerRecord")
    if (!_infoTimerRecord.equals(_existingTimerRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TimerRecord(life.enerjoy.alarm.module.clock.db.RoomTimerRecord).\n Expected:\n" +
              _infoTimerRecord + "\n Found:\n" + _existingTimerRecord)
    }
    val _columnsTimerTag: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsTimerTag.put("tag",
        TableInfo.Column("tag", "TEXT", true, 1, null, 1))
    _columnsTimerTag.put("add_time",
        TableInfo.Column("add_time", "INTEGER", true, 0, null, 1))
    _columnsTimerTag.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    val _foreignKeysTimerTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesTimerTag: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTimerTag: TableInfo = TableInfo("TimerTag", _columnsTimerTag, _foreignKeysTimerTag,
        _indicesTimerTag)
    val _existingTimerTag: TableInfo = TableInfo.read(connection, "TimerTag")
    if (!_infoTimerTag.equals(_existingTimerTag)) {
      return RoomOpenDelegate.ValidationResult(false,
          "TimerTag(life.enerjoy.alarm.module.clock.db.RoomTimerTag).\n Expected:\n" +
              _infoTimerTag + "\n Found:\n" + _existingTimerTag)
    }
    val _columnsBadge: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsBadge.put("badge_id",
        TableInfo.Column("badge_id", "TEXT", true, 1, null, 1))
    _columnsBadge.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsBadge.put("challenge_id",
        TableInfo.Column("challenge_id", "TEXT", true, 0, null, 1))
    _columnsBadge.put("name",
        TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsBadge.put("awarded_at",
        TableInfo.Column("awarded_at", "INTEGER", true, 0, null, 1))
    val _foreignKeysBadge: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesBadge: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoBadge: TableInfo = TableInfo("Badge", _columnsBadge, _foreignKeysBadge,
        _indicesBadge)
    val _existingBadge: TableInfo = TableInfo.read(connection, "Badge")
    if (!_infoBadge.equals(_existingBadge)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Badge(life.enerjoy.alarm.schedule.db.RoomBadge).\n Expected:\n" +
              _infoBadge + "\n Found:\n" + _existingBadge)
    }
    val _columnsChallenge: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsChallenge.put("challenge_id",
        TableInfo.Column("challenge_id", "TEXT", true, 1, null, 1))
    _columnsChallenge.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsChallenge.put("name",
        TableInfo.Column("name", "TEXT", true, 0, null, 1))
    _columnsChallenge.put("status",
        TableInfo.Column("status", "TEXT", true, 0, null, 1))
    _columnsChallenge.put("current",
        TableInfo.Column("current", "INTEGER", true, 0, null, 1))
    _columnsChallenge.put("challenge_joined_at",
        TableInfo.Column("challenge_joined_at", "INTEGER", true, 0, null, 1))
    _columnsChallenge.put("challenge_updated_at",
        TableInfo.Column("challenge_updated_at", "INTEGER", true, 0, null, 1))
    _columnsChallenge.put("challenge_completion_at",
        TableInfo.Column("challenge_completion_at", "INTEGER", true, 0, null, 1))
    val _foreignKeysChallenge: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesChallenge: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoChallenge: TableInfo = TableInfo("Challenge", _columnsChallenge,
        _foreignKeysChallenge, _indicesChallenge)
    val _existingChallenge: TableInfo = TableInfo.read(connection, "Challenge")
    if (!_infoChallenge.equals(_existingChallenge)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Challenge(life.enerjoy.alarm.schedule.db.RoomChallenge).\n Expected:\n" +
              _infoChallenge + "\n Found:\n" + _existingChallenge)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Checks the five tables of variant 5 in creation order and stops at the first mismatch. The id
   * and nullable columns of et_infos follow the same rules as new_god_et_infos in variant 6.
   */
  private fun validateInstanceTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAppForeverPrideTro: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsAppForeverPrideTro.put("id_issue",
        TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
    _columnsAppForeverPrideTro.put("id_chance",
        TableInfo.Column("id_chance", "TEXT", true, 0, null, 1))
    _columnsAppForeverPrideTro.put("chance_mode",
        TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1))
    _columnsAppForeverPrideTro.put("parameters",
        TableInfo.Column("parameters", "TEXT", true, 0, null, 1))
    _columnsAppForeverPrideTro.put("is_default",
        TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
    _columnsAppForeverPrideTro.put("asset_condition",
        TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1))
    val _foreignKeysAppForeverPrideTro: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAppForeverPrideTro: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAppForeverPrideTro: TableInfo = TableInfo("app_forever_issue_chances",
        _columnsAppForeverPrideTro, _foreignKeysAppForeverPrideTro,
        _indicesAppForeverPrideTro)
    val _existingAppForeverPrideTro: TableInfo = TableInfo.read(connection,
        "app_forever_issue_chances")
    if (!_infoAppForeverPrideTro.equals(_existingAppForeverPrideTro)) {
      return RoomOpenDelegate.ValidationResult(false,
          "app_forever_issue_chances(life.enerjoy.testsolution.room.entity.AppForeverPrideTro).\n Expected:\n" +
              _infoAppForeverPrideTro + "\n Found:\n" + _existingAppForeverPrideTro)
    }
    val _columnsClientEtMeta: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsClientEtMeta.put("et_key",
        TableInfo.Column("et_key", "TEXT", true, 1, null, 1))
    _columnsClientEtMeta.put("ids_issue",
        TableInfo.Column("ids_issue", "TEXT", true, 0, null, 1))
    val _foreignKeysClientEtMeta: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesClientEtMeta: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoClientEtMeta: TableInfo = TableInfo("client_et_metas", _columnsClientEtMeta,
        _foreignKeysClientEtMeta, _indicesClientEtMeta)
    val _existingClientEtMeta: TableInfo = TableInfo.read(connection,
        "client_et_metas")
    if (!_infoClientEtMeta.equals(_existingClientEtMeta)) {
      return RoomOpenDelegate.ValidationResult(false,
          "client_et_metas(life.enerjoy.testsolution.room.entity.ClientEtMeta).\n Expected:\n" +
              _infoClientEtMeta + "\n Found:\n" + _existingClientEtMeta)
    }
    val _columnsDefaultPrideTro: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsDefaultPrideTro.put("id_issue",
        TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
    _columnsDefaultPrideTro.put("id_chance",
        TableInfo.Column("id_chance", "TEXT", true, 0, null, 1))
    _columnsDefaultPrideTro.put("chance_mode",
        TableInfo.Column("chance_mode", "TEXT", true, 0, null, 1))
    _columnsDefaultPrideTro.put("parameters",
        TableInfo.Column("parameters", "TEXT", true, 0, null, 1))
    _columnsDefaultPrideTro.put("is_default",
        TableInfo.Column("is_default", "INTEGER", true, 0, null, 1))
    _columnsDefaultPrideTro.put("asset_condition",
        TableInfo.Column("asset_condition", "TEXT", true, 0, null, 1))
    val _foreignKeysDefaultPrideTro: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesDefaultPrideTro: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDefaultPrideTro: TableInfo = TableInfo("default_issue_chances",
        _columnsDefaultPrideTro, _foreignKeysDefaultPrideTro, _indicesDefaultPrideTro)
    val _existingDefaultPrideTro: TableInfo = TableInfo.read(connection,
        "default_issue_chances")
    if (!_infoDefaultPrideTro.equals(_existingDefaultPrideTro)) {
      return RoomOpenDelegate.ValidationResult(false,
          "default_issue_chances(life.enerjoy.testsolution.room.entity.DefaultPrideTro).\n Expected:\n" +
              _infoDefaultPrideTro + "\n Found:\n" + _existingDefaultPrideTro)
    }
    val _columnsEtInfo: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // As in new_god_et_infos, the key is checked as nullable because the DDL omits NOT NULL.
    _columnsEtInfo.put("id",
        TableInfo.Column("id", "INTEGER", false, 1, null, 1))
    _columnsEtInfo.put("id_et",
        TableInfo.Column("id_et", "TEXT", false, 0, null, 1))
    _columnsEtInfo.put("broken",
        TableInfo.Column("broken", "INTEGER", true, 0, null, 1))
    _columnsEtInfo.put("et_key",
        TableInfo.Column("et_key", "TEXT", true, 0, null, 1))
    _columnsEtInfo.put("et_input",
        TableInfo.Column("et_input", "REAL", false, 0, null, 1))
    _columnsEtInfo.put("et_mode",
        TableInfo.Column("et_mode", "TEXT", true, 0, null, 1))
    _columnsEtInfo.put("time",
        TableInfo.Column("time", "INTEGER", true, 0, null, 1))
    _columnsEtInfo.put("id_sen",
        TableInfo.Column("id_sen", "TEXT", false, 0, null, 1))
    _columnsEtInfo.put("et_issues",
        TableInfo.Column("et_issues", "TEXT", true, 0, null, 1))
    _columnsEtInfo.put("args",
        TableInfo.Column("args", "TEXT", true, 0, null, 1))
    _columnsEtInfo.put("args_edition",
        TableInfo.Column("args_edition", "INTEGER", true, 0, null, 1))
    _columnsEtInfo.put("id_login",
        TableInfo.Column("id_login", "TEXT", false, 0, null, 1))
    val _foreignKeysEtInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesEtInfo: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoEtInfo: TableInfo = TableInfo("et_infos", _columnsEtInfo, _foreignKeysEtInfo,
        _indicesEtInfo)
    val _existingEtInfo: TableInfo = TableInfo.read(connection, "et_infos")
    if (!_infoEtInfo.equals(_existingEtInfo)) {
      return RoomOpenDelegate.ValidationResult(false,
          "et_infos(life.enerjoy.testsolution.room.entity.EtInfo).\n Expected:\n" +
              _infoEtInfo + "\n Found:\n" + _existingEtInfo)
    }
    val _columnsIssueMeta: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    _columnsIssueMeta.put("id_issue",
        TableInfo.Column("id_issue", "TEXT", true, 1, null, 1))
    _columnsIssueMeta.put("issue_mode",
        TableInfo.Column("issue_mode", "TEXT", true, 0, null, 1))
    _columnsIssueMeta.put("issue_key",
        TableInfo.Column("issue_key", "TEXT", true, 0, null, 1))
    _columnsIssueMeta.put("issue_args",
        TableInfo.Column("issue_args", "TEXT", true, 0, null, 1))
    val _foreignKeysIssueMeta: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesIssueMeta: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoIssueMeta: TableInfo = TableInfo("issue_metas", _columnsIssueMeta,
        _foreignKeysIssueMeta, _indicesIssueMeta)
    val _existingIssueMeta: TableInfo = TableInfo.read(connection, "issue_metas")
    if (!_infoIssueMeta.equals(_existingIssueMeta)) {
      return RoomOpenDelegate.ValidationResult(false,
          "issue_metas(life.enerjoy.testsolution.room.entity.IssueMeta).\n Expected:\n" +
              _infoIssueMeta + "\n Found:\n" + _existingIssueMeta)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Checks the one Action table of variant 10. Its mismatch message names a different entity class
   * than the Action check in validateHabitTables, which tells the two apart in a log.
   */
  private fun validateActionTable(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
    // Not-null is true here, unlike the Action check in validateHabitTables, because branch 10
    // declares action_id AUTOINCREMENT NOT NULL.
    _columnsAction.put("action_id",
        TableInfo.Column("action_id", "INTEGER", true, 1, null, 1))
    _columnsAction.put("action_type",
        TableInfo.Column("action_type", "TEXT", true, 0, null, 1))
    _columnsAction.put("related_id",
        TableInfo.Column("related_id", "TEXT", true, 0, null, 1))
    _columnsAction.put("operation_type",
        TableInfo.Column("operation_type", "INTEGER", true, 0, null, 1))
    _columnsAction.put("action_data",
        TableInfo.Column("action_data", "TEXT", true, 0, null, 1))
    _columnsAction.put("version",
        TableInfo.Column("version", "INTEGER", true, 0, null, 1))
    _columnsAction.put("delete_all",
        TableInfo.Column("delete_all", "INTEGER", true, 0, null, 1))
    val _foreignKeysAction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesAction: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAction: TableInfo = TableInfo("Action", _columnsAction, _foreignKeysAction,
        _indicesAction)
    val _existingAction: TableInfo = TableInfo.read(connection, "Action")
    if (!_infoAction.equals(_existingAction)) {
      return RoomOpenDelegate.ValidationResult(false,
          "Action(life.enerjoy.account.sync.action.db.RoomAction).\n Expected:\n" +
              _infoAction + "\n Found:\n" + _existingAction)
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
