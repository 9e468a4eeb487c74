/*
 * Serves as the Room open delegate for twelve separate databases from one class, picking per
 * database by the integer variant that each public constructor fixes along with the schema version
 * and the two identity hashes handed to RoomOpenDelegate. Room drives an instance through its
 * callbacks: createAllTables builds an empty file's tables and stamps room_master_table,
 * dropAllTables removes the entity tables, onCreate and onOpen run after creation and on each
 * open, and onValidateSchema checks every table against an expected TableSchema. Each callback
 * branches on the same variant, so a variant's tables, hash literal and concrete database type
 * must stay in step across all of them. Validation stops at the first table that differs and
 * reports it as the failure message.
 */
package app.db.insertion

import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomDatabase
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
import androidx.room.RoomOpenDelegate
import schema.ColumnSpec
import androidx.room.util.TableInfo
import schema.TableSchema
import sql.executeSql
import app.util4.IntentFactory
import text.BuilderAppender

/**
 * Only the secondary constructors below can call this private constructor, and each passes a
 * distinct variant from 0 to 11 together with its own database type, so variant and database
 * always arrive as a fixed pair. onOpen relies on that pairing when it casts database back by
 * variant: a constructor that reused another constructor's number would send its database into a
 * cast that throws ClassCastException. version, identityHash and legacyHash are not kept as
 * fields; they go straight to RoomOpenDelegate.
 */
internal class DatabaseOpenDelegate private constructor(
  @JvmField val variant: Int,
  @JvmField val database: RoomDatabase,
  version: Int,
  identityHash: String,
  legacyHash: String,
) : RoomOpenDelegate(version, identityHash, legacyHash) {
  /**
   * Variant 10, schema version 1. Its createAllTables branch makes a single Action table whose
   * action_id carries NOT NULL, which is what separates it from the Action table of variant 9. The
   * identityHash here must equal the literal that branch writes into room_master_table, because
   * Room compares that stored value with the delegate's hash when it opens the file.
   */
  constructor(database: ActionDatabase_Impl) : this(
    10,
    database,
    1,
    "9e8a1e22ed99de39e16b70e29209611b",
    "bb3aca74d2c3e68a08a687f2b096ca21",
  )

  /**
   * Variant 8, schema version 3. It owns the single RalvoRa table, which createAllTables builds in
   * branch 8 and validateMoodTable checks; its identityHash matches the literal inserted by that
   * branch.
   */
  constructor(database: MoodDataBase_Impl) : this(
    8,
    database,
    3,
    "3a107948f26c7243b7aff287a7f7a0a9",
    "22f907495b04260d677537ca658cc42f",
  )

  /**
   * Variant 0, schema version 3, owning only ReflectionRecord; every callback's first branch
   * belongs to this constructor, and its identityHash is the literal written in createAllTables
   * branch 0.
   */
  constructor(database: ReflectionDataBase_Impl) : this(
    0,
    database,
    3,
    "d132aac101a7e06092980c1d2faea7ab",
    "088adc856e62b2fc149d19707eaf0b13",
  )

  /**
   * Variant 7, schema version 1. Its one table, Award, has a three-column primary key, which
   * validateChallengeTables records as key positions 1, 2 and 3.
   */
  constructor(database: ChallengeDataBase_Impl) : this(
    7,
    database,
    1,
    "359ed079993b25bdcc2896a824cda829",
    "0ffaef58064d9541f50e7aac91db61a6",
  )

  /**
   * Variant 11 appears in none of the when expressions as a literal case, so this database reaches
   * only the else branches: createAllTables builds ProcessRule, ProcessRecord and
   * ProcessTargetRecord, onOpen casts to ProcessDatabase_Impl, and the else branch of
   * onValidateSchema checks those three tables. Giving any other constructor an unused number
   * would also land it in those else branches.
   */
  constructor(database: ProcessDatabase_Impl) : this(
    11,
    database,
    1,
    "67de4ee99554182196fb70f472cf78ac",
    "838e42bfa02415adcccfe691ce437ce5",
  )

  /**
   * Variant 4, schema version 1, owning the Notifications table; onOpen branch 4 casts back to
   * NotificationDataBase_Impl, so the number and the type must change together.
   */
  constructor(database: NotificationDataBase_Impl) : this(
    4,
    database,
    1,
    "36471025b10e4169838d41939baa9deb",
    "7ffc52fb818a3894f59f7e5b3954fafe",
  )

  /**
   * Variant 2, schema version 2. It holds six action tables, four with camelCase columns and two
   * with snake_case ones, all checked inline in onValidateSchema branch 2.
   */
  constructor(database: ActionDataBase_Impl) : this(
    2,
    database,
    2,
    "6ffacadb6ab4cc5bebcfc2ab1c24f08d",
    "da605da91dde97398ac8dcd1c086c893",
  )

  /**
   * Variant 1, schema version 3. Its BrinoTorEvent table is the only one in this class with
   * DEFAULT clauses, on dateGmt and formatVersion, and validation repeats both defaults.
   */
  constructor(database: BrinoTorDatabase_Impl) : this(
    1,
    database,
    3,
    "c4a44d63abfcdcb4405749b30b396617",
    "d4ae1cb0643fcf22bb4feb895c19ccd9",
  )

  /**
   * Variant 3, schema version 1, owning the push table; its identityHash matches the literal that
   * createAllTables branch 3 writes.
   */
  constructor(database: PushDataBase_Impl) : this(
    3,
    database,
    1,
    "1f1a8e161980bb012915aec629db963f",
    "b03fa32aed4bdf9d72e316b7ee80c6b3",
  )

  /**
   * Variant 6, schema version 1. Its four tables are validated inline in onValidateSchema rather
   * than in a helper, and two of them repeat column lists that variant 5 also uses.
   */
  constructor(database: TSSeparatedDB_Impl) : this(
    6,
    database,
    1,
    "0f623429f3fefec1bdbb6deaaceb0262",
    "d7b73ec8cf8f297218c1a65764f871a0",
  )

  /**
   * Variant 5, schema version 2. Its five tables are created in branch 5 and checked by
   * validateInstanceTables, whose result onValidateSchema returns unchanged.
   */
  constructor(database: TSInstanceDB_Impl) : this(
    5,
    database,
    2,
    "f1968a47921a17415cd50e46b17da7db",
    "4ddb0db97bbacfacf40f6a891f31c189",
  )

  /**
   * Variant 9, schema version 8, the largest schema here: fifteen tables plus the one unique index
   * in this class, all checked by validateHabitTables in creation order.
   */
  constructor(database: HabitDataBase_Impl) : this(
    9,
    database,
    8,
    "c6433748dd8722ab2412acc6c5ab58e1",
    "f30a7508743559e3171d139385bc40ab",
  )

  /**
   * Room calls this to build the tables of an empty database. Each branch issues CREATE TABLE IF
   * NOT EXISTS for its entity tables, so running it over tables that already exist leaves them and
   * their rows as they are, and then records the identity hash. The column types, NOT NULL,
   * DEFAULT and PRIMARY KEY clauses written here must agree with the ColumnSpec entries built by
   * onValidateSchema for the same variant; if they drift apart, a freshly created file is checked
   * against a schema it was never given.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // variant is fixed at construction, so every callback on one instance takes the same branch;
    // the else branch serves variant 11.
    when (variant) {
      0 -> {
        // id is TEXT NOT NULL and the sole primary key, which validation records as key position 1
        // while the five other columns get 0; all six columns are NOT NULL with no defaults.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ReflectionRecord` (`id` TEXT NOT NULL, `contentId` TEXT NOT NULL, `content` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Every branch ends with these two statements. The IF NOT EXISTS lets the bookkeeping
        // table be created once per file, and INSERT OR REPLACE targets a fixed id, so repeated
        // runs overwrite a single row instead of adding more.
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This literal must equal the identityHash that the ReflectionDataBase_Impl constructor
        // passes; Room checks the stored value against the delegate's hash on open, so changing
        // only one of the two makes an existing file look like a different schema. The same rule
        // holds for the literal in every other branch and its constructor.
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd132aac101a7e06092980c1d2faea7ab')")
      }
      1 -> {
        // dateGmt and formatVersion carry DEFAULT clauses, so a row inserted without them gets the
        // fixed timestamp text and the number 1. Validation repeats both defaults as the fifth
        // ColumnSpec argument, the text one with its single quotes, so changing a default here
        // means changing it there too. parametersJsonString has no NOT NULL and is the only
        // nullable column of this table.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `BrinoTorEvent` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `date` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `dateGmt` TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z', `parametersJsonString` TEXT, `formatVersion` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4a44d63abfcdcb4405749b30b396617')")
      }
      2 -> {
        // All four Anonymity tables and both Process action tables declare their key as INTEGER
        // PRIMARY KEY AUTOINCREMENT without NOT NULL, which is why validation gives actionID and
        // action_id false as the last ColumnSpec argument while every other column in this branch
        // gets true.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `AnonymityHabitAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `AnonymityRecordAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` INTEGER NOT NULL, `day` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `AnonymityReflectionAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `recordId` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `AnonymityMoodAction` (`actionID` INTEGER PRIMARY KEY AUTOINCREMENT, `recordId` TEXT NOT NULL, `actionType` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        // The two Process tables use snake_case names where the Anonymity tables above use
        // camelCase; the validation maps are keyed by these exact names, so a rename on one side
        // alone breaks the match. ProcessRecordAction lists day after data, and validation adds
        // its entries in that same order.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ProcessRecordAction` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `process_id` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `data` TEXT NOT NULL, `day` INTEGER NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ProcessRuleAction` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `process_id` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, `data` TEXT NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6ffacadb6ab4cc5bebcfc2ab1c24f08d')")
      }
      3 -> {
        // push has fourteen columns, all NOT NULL with no defaults. Its id combines AUTOINCREMENT
        // with NOT NULL, which among the AUTOINCREMENT keys in this class only the Action table of
        // variant 10 also does, so validation sets its last flag to true.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `push` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `relatedId` TEXT NOT NULL, `dailyStartTime` INTEGER NOT NULL, `dailyEndTime` INTEGER NOT NULL, `dailyInterval` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `type` TEXT NOT NULL, `isRegistered` INTEGER NOT NULL, `toBeRemove` INTEGER NOT NULL, `isRemote` INTEGER NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1f1a8e161980bb012915aec629db963f')")
      }
      4 -> {
        // recordId is an AUTOINCREMENT key written without NOT NULL, so validation flags it false;
        // the other fourteen columns are NOT NULL with no defaults.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Notifications` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT, `relatedId` TEXT NOT NULL, `reminderTime` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `isRemote` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, `receiverCode` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `type` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `toBeRemove` INTEGER NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36471025b10e4169838d41939baa9deb')")
      }
      5 -> {
        // app_forever_issue_chances and default_issue_chances below share an identical six-column
        // list keyed on id_issue, and each is validated separately against the same expected
        // columns under its own table name.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `app_forever_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `client_et_metas` (`et_key` TEXT NOT NULL, `ids_issue` TEXT NOT NULL, PRIMARY KEY(`et_key`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `default_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        // et_infos uses an AUTOINCREMENT id without NOT NULL and leaves id_et, et_input, id_sen
        // and id_login nullable; validateInstanceTables mirrors all five with false flags, and
        // et_input is the only REAL column in this class.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `issue_metas` (`id_issue` TEXT NOT NULL, `issue_mode` TEXT NOT NULL, `issue_key` TEXT NOT NULL, `issue_args` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1968a47921a17415cd50e46b17da7db')")
      }
      6 -> {
        // cloud_issue_chances repeats the column list of the two issue-chance tables of variant 5,
        // and new_god_et_infos below repeats et_infos column for column. They live in a different
        // database file, so each copy is checked on its own, and a change to one copy must be made
        // in both its CREATE text and its ColumnSpec block.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `cloud_issue_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `chance_mode` TEXT NOT NULL, `parameters` TEXT NOT NULL, `is_default` INTEGER NOT NULL, `asset_condition` TEXT NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `issue_renew_infos` (`id_issue` TEXT NOT NULL, `id_chance` TEXT NOT NULL, `renew_ok_time` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `new_god_et_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `id_et` TEXT, `broken` INTEGER NOT NULL, `et_key` TEXT NOT NULL, `et_input` REAL, `et_mode` TEXT NOT NULL, `time` INTEGER NOT NULL, `id_sen` TEXT, `et_issues` TEXT NOT NULL, `args` TEXT NOT NULL, `args_edition` INTEGER NOT NULL, `id_login` TEXT)")
        // id_chance is nullable in using_chances, whereas the same column is NOT NULL in
        // cloud_issue_chances and issue_renew_infos; validation follows that with a false flag
        // here and true there.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `using_chances` (`id_issue` TEXT NOT NULL, `id_chance` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id_issue`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f623429f3fefec1bdbb6deaaceb0262')")
      }
      7 -> {
        // The key spans badge_id, challenge_id and user_id in that order, which
        // validateChallengeTables records as key positions 1, 2 and 3; reordering this clause
        // means renumbering those ColumnSpec entries as well.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Award` (`badge_id` TEXT NOT NULL, `challenge_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `email` TEXT NOT NULL, `joined_at` INTEGER NOT NULL, `current` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`badge_id`, `challenge_id`, `user_id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '359ed079993b25bdcc2896a824cda829')")
      }
      8 -> {
        // Eight NOT NULL columns keyed on id alone; validateMoodTable lists them in this same
        // order.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `RalvoRa` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `description` TEXT NOT NULL, `feeling` TEXT NOT NULL, `reason` TEXT NOT NULL, `date` INTEGER NOT NULL, `time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a107948f26c7243b7aff287a7f7a0a9')")
      }
      9 -> {
        // goalType and goalUnit are the only nullable TaskList columns; goalSwitch and goalTarget
        // are NOT NULL without defaults, so every insert has to supply them.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TaskList` (`habitID` INTEGER NOT NULL, `habitTypeID` TEXT NOT NULL, `originID` INTEGER NOT NULL, `subTaskIDs` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatConfig` TEXT NOT NULL, `tags` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `icon` TEXT NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, `weight` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `goalSwitch` INTEGER NOT NULL, `goalType` TEXT, `goalUnit` TEXT, `goalTarget` INTEGER NOT NULL, PRIMARY KEY(`habitID`))")
        // Keyed on habitID and name together, so one habit can hold several reminders as long as
        // their names differ; validation numbers the two as key positions 1 and 2.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TaskReminder` (`habitID` INTEGER NOT NULL, `name` TEXT NOT NULL, `time` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `isAdsorption` INTEGER NOT NULL, PRIMARY KEY(`habitID`, `name`))")
        // Keyed on habitID and day, so each habit has at most one record per day. day is declared
        // third but is the second key column, and goalUnit and goalType are the two nullable
        // columns.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TaskRecord` (`habitID` INTEGER NOT NULL, `habitTypeID` TEXT NOT NULL, `day` INTEGER NOT NULL, `status` INTEGER NOT NULL, `sublistFinishedIDs` TEXT NOT NULL, `sublistIDs` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `target` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `version` INTEGER NOT NULL, `goalUnit` TEXT, `goalTarget` INTEGER NOT NULL, `goalProcess` INTEGER NOT NULL, `goalType` TEXT, PRIMARY KEY(`habitID`, `day`))")
        // This unique index covers the same two columns as TaskRecord's primary key and is the
        // only index any branch creates; validateHabitTables expects it under this name, unique,
        // with habitID then day, both ascending, so the two definitions have to change together.
        connection.executeSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_TaskRecord_habitID_day` ON `TaskRecord` (`habitID`, `day`)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Sublist` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Same columns as variant 10's Action table, but action_id here has no NOT NULL, so
        // validateHabitTables expects false for it where validateActionTable expects true.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TaskTag` (`type` TEXT NOT NULL, `value` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`type`, `value`))")
        // The key clause orders board_id, idx, color while the columns are declared board_id,
        // color, idx; validation follows the key clause, giving idx position 2 and color position
        // 3.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `painter_drawn` (`board_id` TEXT NOT NULL, `color` INTEGER NOT NULL, `idx` INTEGER NOT NULL, PRIMARY KEY(`board_id`, `idx`, `color`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `QuestClaimRecord` (`quest_id` TEXT NOT NULL, `quest_day` INTEGER NOT NULL, `claim_status` INTEGER NOT NULL, `diamond_count` INTEGER NOT NULL, `reward_type` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`quest_id`, `quest_day`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `RedemptionRecord` (`resource_id` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `redemption_diamond_cost` INTEGER NOT NULL, `redemption_day` INTEGER NOT NULL, `version` INTEGER NOT NULL, `asset_type` TEXT NOT NULL, PRIMARY KEY(`resource_id`, `resource_type`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `CurrencyRecord` (`asset_id` TEXT NOT NULL, `asset_type` TEXT NOT NULL, `activity_name` TEXT NOT NULL, `value` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`asset_id`, `asset_type`))")
        // created_at alone is the key even though it is the last column, so no two lottery rows
        // can share a created_at value.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `LotteryRecord` (`reward_type` TEXT NOT NULL, `count` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`created_at`))")
        // The key is start_time plus record_start_time; day, although declared first, is an
        // ordinary column and gets key position 0 in validation.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TimerRecord` (`day` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `record_start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `target` INTEGER NOT NULL, `type` TEXT NOT NULL, `tag` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`start_time`, `record_start_time`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `TimerTag` (`tag` TEXT NOT NULL, `add_time` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`tag`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Badge` (`badge_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `challenge_id` TEXT NOT NULL, `name` TEXT NOT NULL, `awarded_at` INTEGER NOT NULL, PRIMARY KEY(`badge_id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Challenge` (`challenge_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `status` TEXT NOT NULL, `current` INTEGER NOT NULL, `challenge_joined_at` INTEGER NOT NULL, `challenge_updated_at` INTEGER NOT NULL, `challenge_completion_at` INTEGER NOT NULL, PRIMARY KEY(`challenge_id`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c6433748dd8722ab2412acc6c5ab58e1')")
      }
      10 -> {
        // action_id carries NOT NULL here, the single difference from variant 9's Action
        // definition, which validateActionTable reflects with a true flag.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `Action` (`action_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `action_type` TEXT NOT NULL, `related_id` TEXT NOT NULL, `operation_type` INTEGER NOT NULL, `action_data` TEXT NOT NULL, `version` INTEGER NOT NULL, `delete_all` INTEGER NOT NULL)")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e8a1e22ed99de39e16b70e29209611b')")
      }
      else -> {
        // Reached by variant 11. created_at is the only nullable column of ProcessRule, and
        // process_id alone is its key.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ProcessRule` (`process_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `color` TEXT NOT NULL, `weight` INTEGER NOT NULL, `target` INTEGER NOT NULL, `start_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `start_time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `reminder` INTEGER NOT NULL, `repeat_rule` TEXT NOT NULL, `ex_info` TEXT NOT NULL, `process_type` TEXT NOT NULL, `created_at` INTEGER, PRIMARY KEY(`process_id`))")
        // Keyed on process_id, day and record_time, so one process can hold several records in a
        // day told apart by record_time, while ProcessTargetRecord below keeps at most one target
        // per process and day.
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ProcessRecord` (`process_id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `record_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`process_id`, `day`, `record_time`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS `ProcessTargetRecord` (`process_id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `target` INTEGER NOT NULL, PRIMARY KEY(`process_id`, `day`))")
        connection.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '67de4ee99554182196fb70f472cf78ac')")
      }
    }
  }

  /**
   * Removes exactly the entity tables that the same variant's createAllTables makes, in the same
   * order, and leaves room_master_table in place; IF EXISTS lets it run on a file where some
   * tables were never created. The TaskRecord index needs no statement because SQLite drops a
   * table's indexes along with the table. A table added to createAllTables has to be added here
   * too, or it outlives a drop and rebuild.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    when (variant) {
      0 -> connection.executeSql("DROP TABLE IF EXISTS `ReflectionRecord`")
      1 -> connection.executeSql("DROP TABLE IF EXISTS `BrinoTorEvent`")
      2 -> {
        connection.executeSql("DROP TABLE IF EXISTS `AnonymityHabitAction`")
        connection.executeSql("DROP TABLE IF EXISTS `AnonymityRecordAction`")
        connection.executeSql("DROP TABLE IF EXISTS `AnonymityReflectionAction`")
        connection.executeSql("DROP TABLE IF EXISTS `AnonymityMoodAction`")
        connection.executeSql("DROP TABLE IF EXISTS `ProcessRecordAction`")
        connection.executeSql("DROP TABLE IF EXISTS `ProcessRuleAction`")
      }
      3 -> connection.executeSql("DROP TABLE IF EXISTS `push`")
      4 -> connection.executeSql("DROP TABLE IF EXISTS `Notifications`")
      5 -> {
        connection.executeSql("DROP TABLE IF EXISTS `app_forever_issue_chances`")
        connection.executeSql("DROP TABLE IF EXISTS `client_et_metas`")
        connection.executeSql("DROP TABLE IF EXISTS `default_issue_chances`")
        connection.executeSql("DROP TABLE IF EXISTS `et_infos`")
        connection.executeSql("DROP TABLE IF EXISTS `issue_metas`")
      }
      6 -> {
        connection.executeSql("DROP TABLE IF EXISTS `cloud_issue_chances`")
        connection.executeSql("DROP TABLE IF EXISTS `issue_renew_infos`")
        connection.executeSql("DROP TABLE IF EXISTS `new_god_et_infos`")
        connection.executeSql("DROP TABLE IF EXISTS `using_chances`")
      }
      7 -> connection.executeSql("DROP TABLE IF EXISTS `Award`")
      8 -> connection.executeSql("DROP TABLE IF EXISTS `RalvoRa`")
      9 -> {
        connection.executeSql("DROP TABLE IF EXISTS `TaskList`")
        connection.executeSql("DROP TABLE IF EXISTS `TaskReminder`")
        connection.executeSql("DROP TABLE IF EXISTS `TaskRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `Sublist`")
        // Variants 9 and 10 both drop a table named Action, but each delegate runs on its own
        // database file, so the shared name does not collide.
        connection.executeSql("DROP TABLE IF EXISTS `Action`")
        connection.executeSql("DROP TABLE IF EXISTS `TaskTag`")
        connection.executeSql("DROP TABLE IF EXISTS `painter_drawn`")
        connection.executeSql("DROP TABLE IF EXISTS `QuestClaimRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `RedemptionRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `CurrencyRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `LotteryRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `TimerRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `TimerTag`")
        connection.executeSql("DROP TABLE IF EXISTS `Badge`")
        connection.executeSql("DROP TABLE IF EXISTS `Challenge`")
      }
      10 -> connection.executeSql("DROP TABLE IF EXISTS `Action`")
      else -> {
        // Reached only by variant 11, matching the three tables the else branch of createAllTables
        // creates.
        connection.executeSql("DROP TABLE IF EXISTS `ProcessRule`")
        connection.executeSql("DROP TABLE IF EXISTS `ProcessRecord`")
        connection.executeSql("DROP TABLE IF EXISTS `ProcessTargetRecord`")
      }
    }
  }

  /**
   * The when has only an else branch, so no variant runs anything before a migration; a database
   * that needs such work would get its own numbered branch ahead of else.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
    when (variant) {
      else -> {
        // no-op
      }
    }
  }

  /**
   * Every branch, else included, makes the same dropFtsSyncTriggers call, so the outcome does not
   * depend on variant; that Room helper removes FTS synchronisation triggers, and none of the
   * schemas built in createAllTables declares an FTS table.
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
   * Casts the stored RoomDatabase back to the concrete type that the matching constructor received
   * and forwards the connection to that database's own onOpen. For example, a MoodDataBase_Impl is
   * built with variant 8 and lands in branch 8; the else branch serves only variant 11, the
   * ProcessDatabase_Impl, and would throw ClassCastException for any other type.
   */
  override fun onOpen(connection: SQLiteConnection) {
    when (variant) {
      0 -> (database as ReflectionDataBase_Impl).onOpen(connection)
      // Same forwarding as the neighbouring branches, written with a local val instead of an
      // inline cast.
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
   * Like onPreMigrate, only an else branch exists, so nothing runs after a migration for any
   * variant.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {
    when (variant) {
      else -> {
        // no-op
      }
    }
  }

  /**
   * For each table of the variant, builds an expected TableSchema from a LinkedHashMap of
   * ColumnSpec keyed by column name, an empty foreign-key set and an index set, then compares it
   * with IntentFactory.readTableInfo for the same table name. The first unequal table returns
   * ValidationResult(false, message) at once, so later tables are not read; only when all match
   * does a branch return ValidationResult(true, null). Variants 5 and 7 through 10 hand the work
   * to private helpers that follow the same pattern.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    when (variant) {
      0 -> {
        val _columnsReflectionRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // In every ColumnSpec here the first argument follows the column's place in the PRIMARY
        // KEY clause of createAllTables, 1 for a sole key and 0 for non-key columns; the third and
        // fourth are the name and declared type, the fifth is the DEFAULT text or null, and the
        // last matches NOT NULL. id is TEXT NOT NULL and the only key, so it gets 1 and true.
        _columnsReflectionRecord.put("id",
            ColumnSpec(1, 1, "id", "TEXT", null, true))
        _columnsReflectionRecord.put("contentId",
            ColumnSpec(0, 1, "contentId", "TEXT", null, true))
        _columnsReflectionRecord.put("content",
            ColumnSpec(0, 1, "content", "TEXT", null, true))
        _columnsReflectionRecord.put("date",
            ColumnSpec(0, 1, "date", "INTEGER", null, true))
        _columnsReflectionRecord.put("time",
            ColumnSpec(0, 1, "time", "INTEGER", null, true))
        _columnsReflectionRecord.put("version",
            ColumnSpec(0, 1, "version", "INTEGER", null, true))
        // No table in this class declares a foreign key, and ReflectionRecord has no index, so
        // both sets stay empty.
        val _foreignKeysReflectionRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesReflectionRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReflectionRecord: TableSchema = TableSchema("ReflectionRecord",
            _columnsReflectionRecord,
            _foreignKeysReflectionRecord,
            _indicesReflectionRecord)
        // The live schema is read by the same table name used in createAllTables; a different
        // spelling here would compare against some other table.
        val _existingReflectionRecord: TableSchema = IntentFactory.readTableInfo(connection,
            "ReflectionRecord")
        // A mismatch returns at once with a message joining the table and entity label, the
        // expected schema and the found schema in that order.
        if (!_infoReflectionRecord.equals(_existingReflectionRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ReflectionRecord(life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord).\n Expected:\n",
                  _infoReflectionRecord, "\n Found:\n", _existingReflectionRecord))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      1 -> {
        val _columnsBrinoTorEvent: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsBrinoTorEvent.put("id",
            ColumnSpec(1, 1, "id", "TEXT", null, true))
        _columnsBrinoTorEvent.put("name",
            ColumnSpec(0, 1, "name", "TEXT", null, true))
        _columnsBrinoTorEvent.put("date",
            ColumnSpec(0, 1, "date", "TEXT", null, true))
        _columnsBrinoTorEvent.put("timestamp",
            ColumnSpec(0, 1, "timestamp", "INTEGER", null, true))
        // The default is given as SQL text with its single quotes kept, exactly as written in the
        // DEFAULT clause of the CREATE statement.
        _columnsBrinoTorEvent.put("dateGmt",
            ColumnSpec(0, 1, "dateGmt", "TEXT", "'1970-01-01T00:00:00Z'", true))
        // false because the CREATE statement gives parametersJsonString no NOT NULL; it is the
        // only nullable BrinoTorEvent column.
        _columnsBrinoTorEvent.put("parametersJsonString",
            ColumnSpec(0, 1, "parametersJsonString", "TEXT", null, false))
        // A numeric default is written without quotes, here 1, matching DEFAULT 1 in
        // createAllTables.
        _columnsBrinoTorEvent.put("formatVersion",
            ColumnSpec(0, 1, "formatVersion", "INTEGER", "1", true))
        val _foreignKeysBrinoTorEvent: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesBrinoTorEvent: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBrinoTorEvent: TableSchema = TableSchema("BrinoTorEvent",
            _columnsBrinoTorEvent, _foreignKeysBrinoTorEvent,
            _indicesBrinoTorEvent)
        val _existingBrinoTorEvent: TableSchema = IntentFactory.readTableInfo(connection,
            "BrinoTorEvent")
        if (!_infoBrinoTorEvent.equals(_existingBrinoTorEvent)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("BrinoTorEvent(life.enerjoy.brinotor.core.BrinoTorEvent).\n Expected:\n",
                  _infoBrinoTorEvent, "\n Found:\n", _existingBrinoTorEvent))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      2 -> {
        val _columnsAnonymityHabitAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // actionID is the primary key yet flagged false, because its AUTOINCREMENT clause in
        // createAllTables has no NOT NULL.
        _columnsAnonymityHabitAction.put("actionID",
            ColumnSpec(1, 1, "actionID", "INTEGER", null, false))
        _columnsAnonymityHabitAction.put("habitID",
            ColumnSpec(0, 1, "habitID", "INTEGER", null, true))
        _columnsAnonymityHabitAction.put("actionType",
            ColumnSpec(0, 1, "actionType", "INTEGER", null, true))
        _columnsAnonymityHabitAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        val _foreignKeysAnonymityHabitAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesAnonymityHabitAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityHabitAction: TableSchema = TableSchema("AnonymityHabitAction",
            _columnsAnonymityHabitAction, _foreignKeysAnonymityHabitAction,
            _indicesAnonymityHabitAction)
        val _existingAnonymityHabitAction: TableSchema = IntentFactory.readTableInfo(connection,
            "AnonymityHabitAction")
        // A failure here ends the branch before the other five tables are read, so the message
        // names only AnonymityHabitAction even if later tables also differ.
        if (!_infoAnonymityHabitAction.equals(_existingAnonymityHabitAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("AnonymityHabitAction(life.enerjoy.alarm.schedule.sync.db.RoomHabitAction).\n Expected:\n",
                  _infoAnonymityHabitAction, "\n Found:\n", _existingAnonymityHabitAction))
        }
        // Checks continue in creation order: AnonymityRecordAction, AnonymityReflectionAction,
        // AnonymityMoodAction, then ProcessRecordAction and ProcessRuleAction.
        // AnonymityRecordAction adds day between habitID and actionType.
        val _columnsAnonymityRecordAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsAnonymityRecordAction.put("actionID",
            ColumnSpec(1, 1, "actionID", "INTEGER", null, false))
        _columnsAnonymityRecordAction.put("habitID",
            ColumnSpec(0, 1, "habitID", "INTEGER", null, true))
        _columnsAnonymityRecordAction.put("day",
            ColumnSpec(0, 1, "day", "INTEGER", null, true))
        _columnsAnonymityRecordAction.put("actionType",
            ColumnSpec(0, 1, "actionType", "INTEGER", null, true))
        _columnsAnonymityRecordAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        val _foreignKeysAnonymityRecordAction: MutableSet<TableSchema.ForeignKeySpec> =
            mutableSetOf()
        val _indicesAnonymityRecordAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityRecordAction: TableSchema = TableSchema("AnonymityRecordAction",
            _columnsAnonymityRecordAction, _foreignKeysAnonymityRecordAction,
            _indicesAnonymityRecordAction)
        val _existingAnonymityRecordAction: TableSchema = IntentFactory.readTableInfo(connection,
            "AnonymityRecordAction")
        if (!_infoAnonymityRecordAction.equals(_existingAnonymityRecordAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("AnonymityRecordAction(life.enerjoy.alarm.schedule.sync.db.RoomRecordAction).\n Expected:\n",
                  _infoAnonymityRecordAction, "\n Found:\n", _existingAnonymityRecordAction))
        }
        // AnonymityReflectionAction and AnonymityMoodAction below have the same four columns, with
        // recordId as TEXT rather than an INTEGER habitID, and each is compared under its own
        // table name.
        val _columnsAnonymityReflectionAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsAnonymityReflectionAction.put("actionID",
            ColumnSpec(1, 1, "actionID", "INTEGER", null, false))
        _columnsAnonymityReflectionAction.put("recordId",
            ColumnSpec(0, 1, "recordId", "TEXT", null, true))
        _columnsAnonymityReflectionAction.put("actionType",
            ColumnSpec(0, 1, "actionType", "INTEGER", null, true))
        _columnsAnonymityReflectionAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        val _foreignKeysAnonymityReflectionAction: MutableSet<TableSchema.ForeignKeySpec> =
            mutableSetOf()
        val _indicesAnonymityReflectionAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityReflectionAction: TableSchema = TableSchema("AnonymityReflectionAction",
            _columnsAnonymityReflectionAction, _foreignKeysAnonymityReflectionAction,
            _indicesAnonymityReflectionAction)
        val _existingAnonymityReflectionAction: TableSchema =
            IntentFactory.readTableInfo(connection, "AnonymityReflectionAction")
        if (!_infoAnonymityReflectionAction.equals(_existingAnonymityReflectionAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("AnonymityReflectionAction(life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction).\n Expected:\n",
                  _infoAnonymityReflectionAction, "\n Found:\n",
                  _existingAnonymityReflectionAction))
        }
        val _columnsAnonymityMoodAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsAnonymityMoodAction.put("actionID",
            ColumnSpec(1, 1, "actionID", "INTEGER", null, false))
        _columnsAnonymityMoodAction.put("recordId",
            ColumnSpec(0, 1, "recordId", "TEXT", null, true))
        _columnsAnonymityMoodAction.put("actionType",
            ColumnSpec(0, 1, "actionType", "INTEGER", null, true))
        _columnsAnonymityMoodAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        val _foreignKeysAnonymityMoodAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesAnonymityMoodAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnonymityMoodAction: TableSchema = TableSchema("AnonymityMoodAction",
            _columnsAnonymityMoodAction, _foreignKeysAnonymityMoodAction,
            _indicesAnonymityMoodAction)
        val _existingAnonymityMoodAction: TableSchema = IntentFactory.readTableInfo(connection,
            "AnonymityMoodAction")
        if (!_infoAnonymityMoodAction.equals(_existingAnonymityMoodAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("AnonymityMoodAction(life.enerjoy.alarm.schedule.sync.db.RoomMoodAction).\n Expected:\n",
                  _infoAnonymityMoodAction, "\n Found:\n", _existingAnonymityMoodAction))
        }
        // ProcessRecordAction's entries go in with day last, the same order as its CREATE
        // statement, and action_id again gets false for its AUTOINCREMENT key without NOT NULL.
        val _columnsProcessRecordAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsProcessRecordAction.put("action_id",
            ColumnSpec(1, 1, "action_id", "INTEGER", null, false))
        _columnsProcessRecordAction.put("process_id",
            ColumnSpec(0, 1, "process_id", "INTEGER", null, true))
        _columnsProcessRecordAction.put("action_type",
            ColumnSpec(0, 1, "action_type", "INTEGER", null, true))
        _columnsProcessRecordAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        _columnsProcessRecordAction.put("day",
            ColumnSpec(0, 1, "day", "INTEGER", null, true))
        val _foreignKeysProcessRecordAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesProcessRecordAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRecordAction: TableSchema = TableSchema("ProcessRecordAction",
            _columnsProcessRecordAction, _foreignKeysProcessRecordAction,
            _indicesProcessRecordAction)
        val _existingProcessRecordAction: TableSchema = IntentFactory.readTableInfo(connection,
            "ProcessRecordAction")
        if (!_infoProcessRecordAction.equals(_existingProcessRecordAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ProcessRecordAction(life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction).\n Expected:\n",
                  _infoProcessRecordAction, "\n Found:\n", _existingProcessRecordAction))
        }
        val _columnsProcessRuleAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsProcessRuleAction.put("action_id",
            ColumnSpec(1, 1, "action_id", "INTEGER", null, false))
        _columnsProcessRuleAction.put("process_id",
            ColumnSpec(0, 1, "process_id", "INTEGER", null, true))
        _columnsProcessRuleAction.put("action_type",
            ColumnSpec(0, 1, "action_type", "INTEGER", null, true))
        _columnsProcessRuleAction.put("data",
            ColumnSpec(0, 1, "data", "TEXT", null, true))
        val _foreignKeysProcessRuleAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesProcessRuleAction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRuleAction: TableSchema = TableSchema("ProcessRuleAction",
            _columnsProcessRuleAction, _foreignKeysProcessRuleAction, _indicesProcessRuleAction)
        val _existingProcessRuleAction: TableSchema = IntentFactory.readTableInfo(connection,
            "ProcessRuleAction")
        if (!_infoProcessRuleAction.equals(_existingProcessRuleAction)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ProcessRuleAction(life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction).\n Expected:\n",
                  _infoProcessRuleAction, "\n Found:\n", _existingProcessRuleAction))
        }
        // Reached only after all six tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      3 -> {
        val _columnsPush: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // id is the push key whose CREATE clause combines AUTOINCREMENT with NOT NULL, so unlike
        // the AUTOINCREMENT keys of variant 2 its last flag is true.
        _columnsPush.put("id",
            ColumnSpec(1, 1, "id", "INTEGER", null, true))
        _columnsPush.put("relatedId",
            ColumnSpec(0, 1, "relatedId", "TEXT", null, true))
        _columnsPush.put("dailyStartTime",
            ColumnSpec(0, 1, "dailyStartTime", "INTEGER", null, true))
        _columnsPush.put("dailyEndTime",
            ColumnSpec(0, 1, "dailyEndTime", "INTEGER", null, true))
        _columnsPush.put("dailyInterval",
            ColumnSpec(0, 1, "dailyInterval", "INTEGER", null, true))
        _columnsPush.put("startDate",
            ColumnSpec(0, 1, "startDate", "INTEGER", null, true))
        _columnsPush.put("endDate",
            ColumnSpec(0, 1, "endDate", "INTEGER", null, true))
        _columnsPush.put("repeatUnit",
            ColumnSpec(0, 1, "repeatUnit", "TEXT", null, true))
        _columnsPush.put("intervalValue",
            ColumnSpec(0, 1, "intervalValue", "INTEGER", null, true))
        _columnsPush.put("repeatValues",
            ColumnSpec(0, 1, "repeatValues", "TEXT", null, true))
        _columnsPush.put("type",
            ColumnSpec(0, 1, "type", "TEXT", null, true))
        _columnsPush.put("isRegistered",
            ColumnSpec(0, 1, "isRegistered", "INTEGER", null, true))
        _columnsPush.put("toBeRemove",
            ColumnSpec(0, 1, "toBeRemove", "INTEGER", null, true))
        _columnsPush.put("isRemote",
            ColumnSpec(0, 1, "isRemote", "INTEGER", null, true))
        val _foreignKeysPush: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesPush: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPush: TableSchema = TableSchema("push", _columnsPush, _foreignKeysPush,
            _indicesPush)
        val _existingPush: TableSchema = IntentFactory.readTableInfo(connection, "push")
        // push is the only table of variant 3, so this comparison alone decides the result.
        if (!_infoPush.equals(_existingPush)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("push(life.enerjoy.push.db.RoomPush).\n Expected:\n",
                  _infoPush, "\n Found:\n", _existingPush))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      4 -> {
        val _columnsNotifications: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // recordId is the key but nullable per its CREATE clause, so its last flag is false while
        // every other Notifications column is true.
        _columnsNotifications.put("recordId",
            ColumnSpec(1, 1, "recordId", "INTEGER", null, false))
        _columnsNotifications.put("relatedId",
            ColumnSpec(0, 1, "relatedId", "TEXT", null, true))
        _columnsNotifications.put("reminderTime",
            ColumnSpec(0, 1, "reminderTime", "INTEGER", null, true))
        _columnsNotifications.put("repeatUnit",
            ColumnSpec(0, 1, "repeatUnit", "TEXT", null, true))
        _columnsNotifications.put("intervalValue",
            ColumnSpec(0, 1, "intervalValue", "INTEGER", null, true))
        _columnsNotifications.put("repeatValues",
            ColumnSpec(0, 1, "repeatValues", "TEXT", null, true))
        _columnsNotifications.put("isRemote",
            ColumnSpec(0, 1, "isRemote", "INTEGER", null, true))
        _columnsNotifications.put("isRegistered",
            ColumnSpec(0, 1, "isRegistered", "INTEGER", null, true))
        _columnsNotifications.put("receiverCode",
            ColumnSpec(0, 1, "receiverCode", "INTEGER", null, true))
        _columnsNotifications.put("title",
            ColumnSpec(0, 1, "title", "TEXT", null, true))
        _columnsNotifications.put("body",
            ColumnSpec(0, 1, "body", "TEXT", null, true))
        _columnsNotifications.put("type",
            ColumnSpec(0, 1, "type", "TEXT", null, true))
        _columnsNotifications.put("startDate",
            ColumnSpec(0, 1, "startDate", "INTEGER", null, true))
        _columnsNotifications.put("endDate",
            ColumnSpec(0, 1, "endDate", "INTEGER", null, true))
        _columnsNotifications.put("toBeRemove",
            ColumnSpec(0, 1, "toBeRemove", "INTEGER", null, true))
        val _foreignKeysNotifications: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesNotifications: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotifications: TableSchema = TableSchema("Notifications", _columnsNotifications,
            _foreignKeysNotifications, _indicesNotifications)
        val _existingNotifications: TableSchema = IntentFactory.readTableInfo(connection,
            "Notifications")
        if (!_infoNotifications.equals(_existingNotifications)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("Notifications(life.enerjoy.alarm.notifaction.db.RoomNotificationRecord).\n Expected:\n",
                  _infoNotifications, "\n Found:\n", _existingNotifications))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      // Variant 5 is handled entirely by validateInstanceTables, and its result is returned
      // unchanged.
      5 -> return validateInstanceTables(connection)
      6 -> {
        // Variant 6 checks cloud_issue_chances, issue_renew_infos, new_god_et_infos and
        // using_chances in that order, inline, with the same early return on the first difference.
        val _columnsCloudIssueChances: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsCloudIssueChances.put("id_issue",
            ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
        _columnsCloudIssueChances.put("id_chance",
            ColumnSpec(0, 1, "id_chance", "TEXT", null, true))
        _columnsCloudIssueChances.put("chance_mode",
            ColumnSpec(0, 1, "chance_mode", "TEXT", null, true))
        _columnsCloudIssueChances.put("parameters",
            ColumnSpec(0, 1, "parameters", "TEXT", null, true))
        _columnsCloudIssueChances.put("is_default",
            ColumnSpec(0, 1, "is_default", "INTEGER", null, true))
        _columnsCloudIssueChances.put("asset_condition",
            ColumnSpec(0, 1, "asset_condition", "TEXT", null, true))
        val _foreignKeysCloudIssueChances: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesCloudIssueChances: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCloudIssueChances: TableSchema = TableSchema("cloud_issue_chances",
            _columnsCloudIssueChances, _foreignKeysCloudIssueChances, _indicesCloudIssueChances)
        val _existingCloudIssueChances: TableSchema = IntentFactory.readTableInfo(connection,
            "cloud_issue_chances")
        if (!_infoCloudIssueChances.equals(_existingCloudIssueChances)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("cloud_issue_chances(life.enerjoy.testsolution.room.entity.CloudPrideTro).\n Expected:\n",
                  _infoCloudIssueChances, "\n Found:\n", _existingCloudIssueChances))
        }
        // issue_renew_infos is keyed on id_issue and, unlike the chance tables, carries
        // renew_ok_time; all four columns are NOT NULL.
        val _columnsIssueRenewInfos: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsIssueRenewInfos.put("id_issue",
            ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
        _columnsIssueRenewInfos.put("id_chance",
            ColumnSpec(0, 1, "id_chance", "TEXT", null, true))
        _columnsIssueRenewInfos.put("renew_ok_time",
            ColumnSpec(0, 1, "renew_ok_time", "INTEGER", null, true))
        _columnsIssueRenewInfos.put("is_default",
            ColumnSpec(0, 1, "is_default", "INTEGER", null, true))
        val _foreignKeysIssueRenewInfos: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesIssueRenewInfos: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoIssueRenewInfos: TableSchema = TableSchema("issue_renew_infos",
            _columnsIssueRenewInfos, _foreignKeysIssueRenewInfos, _indicesIssueRenewInfos)
        val _existingIssueRenewInfos: TableSchema = IntentFactory.readTableInfo(connection,
            "issue_renew_infos")
        if (!_infoIssueRenewInfos.equals(_existingIssueRenewInfos)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("issue_renew_infos(life.enerjoy.testsolution.room.entity.IssueRenewInfo).\n Expected:\n",
                  _infoIssueRenewInfos, "\n Found:\n", _existingIssueRenewInfos))
        }
        // These twelve entries match the ones validateInstanceTables builds for et_infos apart
        // from the table name; editing one list does not change the other.
        val _columnsNewGodEtInfos: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsNewGodEtInfos.put("id",
            ColumnSpec(1, 1, "id", "INTEGER", null, false))
        _columnsNewGodEtInfos.put("id_et",
            ColumnSpec(0, 1, "id_et", "TEXT", null, false))
        _columnsNewGodEtInfos.put("broken",
            ColumnSpec(0, 1, "broken", "INTEGER", null, true))
        _columnsNewGodEtInfos.put("et_key",
            ColumnSpec(0, 1, "et_key", "TEXT", null, true))
        _columnsNewGodEtInfos.put("et_input",
            ColumnSpec(0, 1, "et_input", "REAL", null, false))
        _columnsNewGodEtInfos.put("et_mode",
            ColumnSpec(0, 1, "et_mode", "TEXT", null, true))
        _columnsNewGodEtInfos.put("time",
            ColumnSpec(0, 1, "time", "INTEGER", null, true))
        _columnsNewGodEtInfos.put("id_sen",
            ColumnSpec(0, 1, "id_sen", "TEXT", null, false))
        _columnsNewGodEtInfos.put("et_issues",
            ColumnSpec(0, 1, "et_issues", "TEXT", null, true))
        _columnsNewGodEtInfos.put("args",
            ColumnSpec(0, 1, "args", "TEXT", null, true))
        _columnsNewGodEtInfos.put("args_edition",
            ColumnSpec(0, 1, "args_edition", "INTEGER", null, true))
        _columnsNewGodEtInfos.put("id_login",
            ColumnSpec(0, 1, "id_login", "TEXT", null, false))
        val _foreignKeysNewGodEtInfos: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesNewGodEtInfos: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewGodEtInfos: TableSchema = TableSchema("new_god_et_infos", _columnsNewGodEtInfos,
            _foreignKeysNewGodEtInfos, _indicesNewGodEtInfos)
        val _existingNewGodEtInfos: TableSchema = IntentFactory.readTableInfo(connection,
            "new_god_et_infos")
        if (!_infoNewGodEtInfos.equals(_existingNewGodEtInfos)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("new_god_et_infos(life.enerjoy.testsolution.room.entity.NewGodEtInfo).\n Expected:\n",
                  _infoNewGodEtInfos, "\n Found:\n", _existingNewGodEtInfos))
        }
        val _columnsUsingChances: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsUsingChances.put("id_issue",
            ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
        // id_chance is nullable only in using_chances, matching the absent NOT NULL in its CREATE
        // clause.
        _columnsUsingChances.put("id_chance",
            ColumnSpec(0, 1, "id_chance", "TEXT", null, false))
        _columnsUsingChances.put("is_default",
            ColumnSpec(0, 1, "is_default", "INTEGER", null, true))
        val _foreignKeysUsingChances: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesUsingChances: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUsingChances: TableSchema = TableSchema("using_chances", _columnsUsingChances,
            _foreignKeysUsingChances, _indicesUsingChances)
        val _existingUsingChances: TableSchema = IntentFactory.readTableInfo(connection,
            "using_chances")
        if (!_infoUsingChances.equals(_existingUsingChances)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("using_chances(life.enerjoy.testsolution.room.entity.UsingChance).\n Expected:\n",
                  _infoUsingChances, "\n Found:\n", _existingUsingChances))
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      // Variants 7 to 10 each hand the whole check to one helper and return its result directly.
      7 -> return validateChallengeTables(connection)
      8 -> return validateMoodTable(connection)
      9 -> return validateHabitTables(connection)
      10 -> return validateActionTable(connection)
      else -> {
        // Reached only by variant 11; checks ProcessRule, ProcessRecord and ProcessTargetRecord in
        // the order createAllTables creates them.
        val _columnsProcessRule: MutableMap<String, ColumnSpec> = LinkedHashMap()
        _columnsProcessRule.put("process_id",
            ColumnSpec(1, 1, "process_id", "INTEGER", null, true))
        _columnsProcessRule.put("name",
            ColumnSpec(0, 1, "name", "TEXT", null, true))
        _columnsProcessRule.put("icon",
            ColumnSpec(0, 1, "icon", "TEXT", null, true))
        _columnsProcessRule.put("color",
            ColumnSpec(0, 1, "color", "TEXT", null, true))
        _columnsProcessRule.put("weight",
            ColumnSpec(0, 1, "weight", "INTEGER", null, true))
        _columnsProcessRule.put("target",
            ColumnSpec(0, 1, "target", "INTEGER", null, true))
        _columnsProcessRule.put("start_date",
            ColumnSpec(0, 1, "start_date", "INTEGER", null, true))
        _columnsProcessRule.put("end_date",
            ColumnSpec(0, 1, "end_date", "INTEGER", null, true))
        _columnsProcessRule.put("start_time",
            ColumnSpec(0, 1, "start_time", "INTEGER", null, true))
        _columnsProcessRule.put("duration",
            ColumnSpec(0, 1, "duration", "INTEGER", null, true))
        _columnsProcessRule.put("interval",
            ColumnSpec(0, 1, "interval", "INTEGER", null, true))
        _columnsProcessRule.put("reminder",
            ColumnSpec(0, 1, "reminder", "INTEGER", null, true))
        _columnsProcessRule.put("repeat_rule",
            ColumnSpec(0, 1, "repeat_rule", "TEXT", null, true))
        _columnsProcessRule.put("ex_info",
            ColumnSpec(0, 1, "ex_info", "TEXT", null, true))
        _columnsProcessRule.put("process_type",
            ColumnSpec(0, 1, "process_type", "TEXT", null, true))
        // created_at is the only ProcessRule column flagged false, matching INTEGER without NOT
        // NULL in its CREATE statement.
        _columnsProcessRule.put("created_at",
            ColumnSpec(0, 1, "created_at", "INTEGER", null, false))
        val _foreignKeysProcessRule: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesProcessRule: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRule: TableSchema = TableSchema("ProcessRule", _columnsProcessRule,
            _foreignKeysProcessRule, _indicesProcessRule)
        val _existingProcessRule: TableSchema = IntentFactory.readTableInfo(connection,
            "ProcessRule")
        if (!_infoProcessRule.equals(_existingProcessRule)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ProcessRule(life.enerjoy.alarm.module.drink.db.RoomProcessRule).\n Expected:\n",
                  _infoProcessRule, "\n Found:\n", _existingProcessRule))
        }
        val _columnsProcessRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // ProcessRecord's three-column key becomes positions 1, 2 and 3 on process_id, day and
        // record_time, and progress, the only non-key column, gets 0.
        _columnsProcessRecord.put("process_id",
            ColumnSpec(1, 1, "process_id", "INTEGER", null, true))
        _columnsProcessRecord.put("day",
            ColumnSpec(2, 1, "day", "INTEGER", null, true))
        _columnsProcessRecord.put("record_time",
            ColumnSpec(3, 1, "record_time", "INTEGER", null, true))
        _columnsProcessRecord.put("progress",
            ColumnSpec(0, 1, "progress", "INTEGER", null, true))
        val _foreignKeysProcessRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesProcessRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessRecord: TableSchema = TableSchema("ProcessRecord", _columnsProcessRecord,
            _foreignKeysProcessRecord, _indicesProcessRecord)
        val _existingProcessRecord: TableSchema = IntentFactory.readTableInfo(connection,
            "ProcessRecord")
        if (!_infoProcessRecord.equals(_existingProcessRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ProcessRecord(life.enerjoy.alarm.module.drink.db.RoomProcessRecord).\n Expected:\n",
                  _infoProcessRecord, "\n Found:\n", _existingProcessRecord))
        }
        val _columnsProcessTargetRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
        // ProcessTargetRecord shares ProcessRecord's first two key columns but stops at day, so
        // target sits at position 0.
        _columnsProcessTargetRecord.put("process_id",
            ColumnSpec(1, 1, "process_id", "INTEGER", null, true))
        _columnsProcessTargetRecord.put("day",
            ColumnSpec(2, 1, "day", "INTEGER", null, true))
        _columnsProcessTargetRecord.put("target",
            ColumnSpec(0, 1, "target", "INTEGER", null, true))
        val _foreignKeysProcessTargetRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
        val _indicesProcessTargetRecord: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoProcessTargetRecord: TableSchema = TableSchema("ProcessTargetRecord",
            _columnsProcessTargetRecord, _foreignKeysProcessTargetRecord,
            _indicesProcessTargetRecord)
        val _existingProcessTargetRecord: TableSchema = IntentFactory.readTableInfo(connection,
            "ProcessTargetRecord")
        if (!_infoProcessTargetRecord.equals(_existingProcessTargetRecord)) {
          return RoomOpenDelegate.ValidationResult(false,
              BuilderAppender.buildMismatch("ProcessTargetRecord(life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord).\n Expected:\n",
                  _infoProcessTargetRecord, "\n Found:\n", _existingProcessTargetRecord))
        }
        // Reached only after all three process tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }

  /**
   * Checks the single RalvoRa table for variant 8. id is the only key column and every column
   * is NOT NULL without a default.
   */
  private fun validateMoodTable(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // The eight entries follow the RalvoRa CREATE statement of variant 8 in column order, with
    // short local names since this helper builds just one table.
    val _columns: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columns.put("id",
        ColumnSpec(1, 1, "id", "TEXT", null, true))
    _columns.put("type",
        ColumnSpec(0, 1, "type", "TEXT", null, true))
    _columns.put("description",
        ColumnSpec(0, 1, "description", "TEXT", null, true))
    _columns.put("feeling",
        ColumnSpec(0, 1, "feeling", "TEXT", null, true))
    _columns.put("reason",
        ColumnSpec(0, 1, "reason", "TEXT", null, true))
    _columns.put("date",
        ColumnSpec(0, 1, "date", "INTEGER", null, true))
    _columns.put("time",
        ColumnSpec(0, 1, "time", "INTEGER", null, true))
    _columns.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeys: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indices: MutableSet<TableInfo.Index> = mutableSetOf()
    val _info: TableSchema = TableSchema("RalvoRa", _columns, _foreignKeys, _indices)
    val _existing: TableSchema = IntentFactory.readTableInfo(connection, "RalvoRa")
    // A mismatch here is the only way this helper returns false.
    if (!_info.equals(_existing)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("RalvoRa(life.enerjoy.alarm.main.library.mood.db.RalvoRa).\n Expected:\n",
              _info, "\n Found:\n", _existing))
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Checks only Award, the single table of variant 7; its composite key becomes positions 1, 2 and
   * 3 on badge_id, challenge_id and user_id, and the remaining six columns are NOT NULL at 0.
   */
  private fun validateChallengeTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAward: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsAward.put("badge_id",
        ColumnSpec(1, 1, "badge_id", "TEXT", null, true))
    _columnsAward.put("challenge_id",
        ColumnSpec(2, 1, "challenge_id", "TEXT", null, true))
    _columnsAward.put("user_id",
        ColumnSpec(3, 1, "user_id", "TEXT", null, true))
    _columnsAward.put("name",
        ColumnSpec(0, 1, "name", "TEXT", null, true))
    _columnsAward.put("avatar",
        ColumnSpec(0, 1, "avatar", "TEXT", null, true))
    _columnsAward.put("email",
        ColumnSpec(0, 1, "email", "TEXT", null, true))
    _columnsAward.put("joined_at",
        ColumnSpec(0, 1, "joined_at", "INTEGER", null, true))
    _columnsAward.put("current",
        ColumnSpec(0, 1, "current", "INTEGER", null, true))
    _columnsAward.put("type",
        ColumnSpec(0, 1, "type", "TEXT", null, true))
    val _foreignKeysAward: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesAward: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAward: TableSchema = TableSchema("Award", _columnsAward, _foreignKeysAward,
        _indicesAward)
    val _existingAward: TableSchema = IntentFactory.readTableInfo(connection, "Award")
    if (!_infoAward.equals(_existingAward)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Award(life.enerjoy.alarm.schedule.db.RoomAwardedUser).\n Expected:\n",
              _infoAward, "\n Found:\n", _existingAward))
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Validates the fifteen tables of variant 9 in the order createAllTables creates them, returning
   * at the first difference, so a mismatch in TaskList hides any in later tables. TaskRecord is
   * the only one whose index set is filled.
   */
  private fun validateHabitTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsTaskList: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsTaskList.put("habitID",
        ColumnSpec(1, 1, "habitID", "INTEGER", null, true))
    _columnsTaskList.put("habitTypeID",
        ColumnSpec(0, 1, "habitTypeID", "TEXT", null, true))
    _columnsTaskList.put("originID",
        ColumnSpec(0, 1, "originID", "INTEGER", null, true))
    _columnsTaskList.put("subTaskIDs",
        ColumnSpec(0, 1, "subTaskIDs", "TEXT", null, true))
    _columnsTaskList.put("startDate",
        ColumnSpec(0, 1, "startDate", "INTEGER", null, true))
    _columnsTaskList.put("endDate",
        ColumnSpec(0, 1, "endDate", "INTEGER", null, true))
    _columnsTaskList.put("repeatConfig",
        ColumnSpec(0, 1, "repeatConfig", "TEXT", null, true))
    _columnsTaskList.put("tags",
        ColumnSpec(0, 1, "tags", "TEXT", null, true))
    _columnsTaskList.put("startTime",
        ColumnSpec(0, 1, "startTime", "INTEGER", null, true))
    _columnsTaskList.put("duration",
        ColumnSpec(0, 1, "duration", "INTEGER", null, true))
    _columnsTaskList.put("icon",
        ColumnSpec(0, 1, "icon", "TEXT", null, true))
    _columnsTaskList.put("name",
        ColumnSpec(0, 1, "name", "TEXT", null, true))
    _columnsTaskList.put("color",
        ColumnSpec(0, 1, "color", "TEXT", null, true))
    _columnsTaskList.put("weight",
        ColumnSpec(0, 1, "weight", "INTEGER", null, true))
    _columnsTaskList.put("updateTime",
        ColumnSpec(0, 1, "updateTime", "INTEGER", null, true))
    _columnsTaskList.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsTaskList.put("goalSwitch",
        ColumnSpec(0, 1, "goalSwitch", "INTEGER", null, true))
    // goalType and goalUnit below are TaskList's two nullable columns, hence false.
    _columnsTaskList.put("goalType",
        ColumnSpec(0, 1, "goalType", "TEXT", null, false))
    _columnsTaskList.put("goalUnit",
        ColumnSpec(0, 1, "goalUnit", "TEXT", null, false))
    _columnsTaskList.put("goalTarget",
        ColumnSpec(0, 1, "goalTarget", "INTEGER", null, true))
    val _foreignKeysTaskList: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTaskList: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskList: TableSchema = TableSchema("TaskList", _columnsTaskList,
        _foreignKeysTaskList, _indicesTaskList)
    val _existingTaskList: TableSchema = IntentFactory.readTableInfo(connection, "TaskList")
    if (!_infoTaskList.equals(_existingTaskList)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TaskList(life.enerjoy.alarm.schedule.db.RoomHabit).\n Expected:\n",
              _infoTaskList, "\n Found:\n", _existingTaskList))
    }
    val _columnsTaskReminder: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsTaskReminder.put("habitID",
        ColumnSpec(1, 1, "habitID", "INTEGER", null, true))
    // name is key position 2 after habitID, matching PRIMARY KEY(habitID, name).
    _columnsTaskReminder.put("name",
        ColumnSpec(2, 1, "name", "TEXT", null, true))
    _columnsTaskReminder.put("time",
        ColumnSpec(0, 1, "time", "INTEGER", null, true))
    _columnsTaskReminder.put("updateTime",
        ColumnSpec(0, 1, "updateTime", "INTEGER", null, true))
    _columnsTaskReminder.put("isAdsorption",
        ColumnSpec(0, 1, "isAdsorption", "INTEGER", null, true))
    val _foreignKeysTaskReminder: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTaskReminder: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskReminder: TableSchema = TableSchema("TaskReminder", _columnsTaskReminder,
        _foreignKeysTaskReminder, _indicesTaskReminder)
    val _existingTaskReminder: TableSchema = IntentFactory.readTableInfo(connection,
        "TaskReminder")
    if (!_infoTaskReminder.equals(_existingTaskReminder)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TaskReminder(life.enerjoy.alarm.schedule.db.RoomHabitReminder).\n Expected:\n",
              _infoTaskReminder, "\n Found:\n", _existingTaskReminder))
    }
    val _columnsTaskRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsTaskRecord.put("habitID",
        ColumnSpec(1, 1, "habitID", "INTEGER", null, true))
    _columnsTaskRecord.put("habitTypeID",
        ColumnSpec(0, 1, "habitTypeID", "TEXT", null, true))
    // day is added after habitTypeID yet is the second key column, so it gets 2 while habitTypeID
    // stays 0.
    _columnsTaskRecord.put("day",
        ColumnSpec(2, 1, "day", "INTEGER", null, true))
    _columnsTaskRecord.put("status",
        ColumnSpec(0, 1, "status", "INTEGER", null, true))
    _columnsTaskRecord.put("sublistFinishedIDs",
        ColumnSpec(0, 1, "sublistFinishedIDs", "TEXT", null, true))
    _columnsTaskRecord.put("sublistIDs",
        ColumnSpec(0, 1, "sublistIDs", "TEXT", null, true))
    _columnsTaskRecord.put("startTime",
        ColumnSpec(0, 1, "startTime", "INTEGER", null, true))
    _columnsTaskRecord.put("duration",
        ColumnSpec(0, 1, "duration", "INTEGER", null, true))
    _columnsTaskRecord.put("target",
        ColumnSpec(0, 1, "target", "INTEGER", null, true))
    _columnsTaskRecord.put("progress",
        ColumnSpec(0, 1, "progress", "INTEGER", null, true))
    _columnsTaskRecord.put("updateTime",
        ColumnSpec(0, 1, "updateTime", "INTEGER", null, true))
    _columnsTaskRecord.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsTaskRecord.put("goalUnit",
        ColumnSpec(0, 1, "goalUnit", "TEXT", null, false))
    _columnsTaskRecord.put("goalTarget",
        ColumnSpec(0, 1, "goalTarget", "INTEGER", null, true))
    _columnsTaskRecord.put("goalProcess",
        ColumnSpec(0, 1, "goalProcess", "INTEGER", null, true))
    _columnsTaskRecord.put("goalType",
        ColumnSpec(0, 1, "goalType", "TEXT", null, false))
    val _foreignKeysTaskRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTaskRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    // This entry has to match the CREATE UNIQUE INDEX statement of createAllTables: the same name,
    // unique set to true, columns habitID then day, both ASC. Changing the index in one place
    // means changing it in the other.
    _indicesTaskRecord.add(TableInfo.Index("index_TaskRecord_habitID_day", true, listOf("habitID", "day"),
        listOf("ASC", "ASC")))
    val _infoTaskRecord: TableSchema = TableSchema("TaskRecord", _columnsTaskRecord,
        _foreignKeysTaskRecord, _indicesTaskRecord)
    val _existingTaskRecord: TableSchema = IntentFactory.readTableInfo(connection, "TaskRecord")
    if (!_infoTaskRecord.equals(_existingTaskRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TaskRecord(life.enerjoy.alarm.schedule.db.RoomHabitRecord).\n Expected:\n",
              _infoTaskRecord, "\n Found:\n", _existingTaskRecord))
    }
    val _columnsSublist: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsSublist.put("id",
        ColumnSpec(1, 1, "id", "INTEGER", null, true))
    _columnsSublist.put("content",
        ColumnSpec(0, 1, "content", "TEXT", null, true))
    _columnsSublist.put("updateTime",
        ColumnSpec(0, 1, "updateTime", "INTEGER", null, true))
    val _foreignKeysSublist: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesSublist: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoSublist: TableSchema = TableSchema("Sublist", _columnsSublist, _foreignKeysSublist,
        _indicesSublist)
    val _existingSublist: TableSchema = IntentFactory.readTableInfo(connection, "Sublist")
    if (!_infoSublist.equals(_existingSublist)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Sublist(life.enerjoy.alarm.schedule.db.RoomSublist).\n Expected:\n",
              _infoSublist, "\n Found:\n", _existingSublist))
    }
    val _columnsAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // false because variant 9 declares this key without NOT NULL; validateActionTable builds the
    // same columns with true.
    _columnsAction.put("action_id",
        ColumnSpec(1, 1, "action_id", "INTEGER", null, false))
    _columnsAction.put("action_type",
        ColumnSpec(0, 1, "action_type", "TEXT", null, true))
    _columnsAction.put("related_id",
        ColumnSpec(0, 1, "related_id", "TEXT", null, true))
    _columnsAction.put("operation_type",
        ColumnSpec(0, 1, "operation_type", "INTEGER", null, true))
    _columnsAction.put("action_data",
        ColumnSpec(0, 1, "action_data", "TEXT", null, true))
    _columnsAction.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsAction.put("delete_all",
        ColumnSpec(0, 1, "delete_all", "INTEGER", null, true))
    val _foreignKeysAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesAction: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAction: TableSchema = TableSchema("Action", _columnsAction, _foreignKeysAction,
        _indicesAction)
    val _existingAction: TableSchema = IntentFactory.readTableInfo(connection, "Action")
    if (!_infoAction.equals(_existingAction)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Action(life.enerjoy.alarm.schedule.db.RoomAction).\n Expected:\n",
              _infoAction, "\n Found:\n", _existingAction))
    }
    val _columnsTaskTag: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsTaskTag.put("type",
        ColumnSpec(1, 1, "type", "TEXT", null, true))
    _columnsTaskTag.put("value",
        ColumnSpec(2, 1, "value", "TEXT", null, true))
    _columnsTaskTag.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeysTaskTag: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTaskTag: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTaskTag: TableSchema = TableSchema("TaskTag", _columnsTaskTag, _foreignKeysTaskTag,
        _indicesTaskTag)
    val _existingTaskTag: TableSchema = IntentFactory.readTableInfo(connection, "TaskTag")
    if (!_infoTaskTag.equals(_existingTaskTag)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TaskTag(life.enerjoy.alarm.schedule.db.RoomTag).\n Expected:\n",
              _infoTaskTag, "\n Found:\n", _existingTaskTag))
    }
    val _columnsPainterDrawn: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsPainterDrawn.put("board_id",
        ColumnSpec(1, 1, "board_id", "TEXT", null, true))
    // Worked through: PRIMARY KEY(board_id, idx, color) gives board_id 1, idx 2 and color 3, so
    // the map, filled in column order, reads 1, 3, 2.
    _columnsPainterDrawn.put("color",
        ColumnSpec(3, 1, "color", "INTEGER", null, true))
    _columnsPainterDrawn.put("idx",
        ColumnSpec(2, 1, "idx", "INTEGER", null, true))
    val _foreignKeysPainterDrawn: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesPainterDrawn: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoPainterDrawn: TableSchema = TableSchema("painter_drawn", _columnsPainterDrawn,
        _foreignKeysPainterDrawn, _indicesPainterDrawn)
    val _existingPainterDrawn: TableSchema = IntentFactory.readTableInfo(connection, "painter_drawn")
    if (!_infoPainterDrawn.equals(_existingPainterDrawn)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("painter_drawn(life.enerjoy.alarm.feature.painter.db.RoomPainterDrawn).\n Expected:\n",
              _infoPainterDrawn, "\n Found:\n", _existingPainterDrawn))
    }
    val _columnsQuestClaimRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsQuestClaimRecord.put("quest_id",
        ColumnSpec(1, 1, "quest_id", "TEXT", null, true))
    // quest_day is the second key column after quest_id, so one quest has at most one claim row
    // per day.
    _columnsQuestClaimRecord.put("quest_day",
        ColumnSpec(2, 1, "quest_day", "INTEGER", null, true))
    _columnsQuestClaimRecord.put("claim_status",
        ColumnSpec(0, 1, "claim_status", "INTEGER", null, true))
    _columnsQuestClaimRecord.put("diamond_count",
        ColumnSpec(0, 1, "diamond_count", "INTEGER", null, true))
    _columnsQuestClaimRecord.put("reward_type",
        ColumnSpec(0, 1, "reward_type", "TEXT", null, true))
    _columnsQuestClaimRecord.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeysQuestClaimRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesQuestClaimRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoQuestClaimRecord: TableSchema = TableSchema("QuestClaimRecord",
        _columnsQuestClaimRecord, _foreignKeysQuestClaimRecord, _indicesQuestClaimRecord)
    val _existingQuestClaimRecord: TableSchema = IntentFactory.readTableInfo(connection,
        "QuestClaimRecord")
    if (!_infoQuestClaimRecord.equals(_existingQuestClaimRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("QuestClaimRecord(life.enerjoy.alarm.feature.assets.db.QuestClaimRecord).\n Expected:\n",
              _infoQuestClaimRecord, "\n Found:\n", _existingQuestClaimRecord))
    }
    val _columnsRedemptionRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsRedemptionRecord.put("resource_id",
        ColumnSpec(1, 1, "resource_id", "TEXT", null, true))
    // The key pairs resource_id with resource_type, giving positions 1 and 2; the cost, day,
    // version and asset_type columns are 0.
    _columnsRedemptionRecord.put("resource_type",
        ColumnSpec(2, 1, "resource_type", "TEXT", null, true))
    _columnsRedemptionRecord.put("redemption_diamond_cost",
        ColumnSpec(0, 1, "redemption_diamond_cost", "INTEGER", null, true))
    _columnsRedemptionRecord.put("redemption_day",
        ColumnSpec(0, 1, "redemption_day", "INTEGER", null, true))
    _columnsRedemptionRecord.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsRedemptionRecord.put("asset_type",
        ColumnSpec(0, 1, "asset_type", "TEXT", null, true))
    val _foreignKeysRedemptionRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesRedemptionRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoRedemptionRecord: TableSchema = TableSchema("RedemptionRecord",
        _columnsRedemptionRecord, _foreignKeysRedemptionRecord, _indicesRedemptionRecord)
    val _existingRedemptionRecord: TableSchema = IntentFactory.readTableInfo(connection,
        "RedemptionRecord")
    if (!_infoRedemptionRecord.equals(_existingRedemptionRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("RedemptionRecord(life.enerjoy.alarm.feature.assets.db.ExchangeRecord).\n Expected:\n",
              _infoRedemptionRecord, "\n Found:\n", _existingRedemptionRecord))
    }
    val _columnsCurrencyRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsCurrencyRecord.put("asset_id",
        ColumnSpec(1, 1, "asset_id", "TEXT", null, true))
    // CurrencyRecord is keyed on asset_id plus asset_type, positions 1 and 2.
    _columnsCurrencyRecord.put("asset_type",
        ColumnSpec(2, 1, "asset_type", "TEXT", null, true))
    _columnsCurrencyRecord.put("activity_name",
        ColumnSpec(0, 1, "activity_name", "TEXT", null, true))
    _columnsCurrencyRecord.put("value",
        ColumnSpec(0, 1, "value", "INTEGER", null, true))
    _columnsCurrencyRecord.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeysCurrencyRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesCurrencyRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoCurrencyRecord: TableSchema = TableSchema("CurrencyRecord", _columnsCurrencyRecord,
        _foreignKeysCurrencyRecord, _indicesCurrencyRecord)
    val _existingCurrencyRecord: TableSchema = IntentFactory.readTableInfo(connection,
        "CurrencyRecord")
    if (!_infoCurrencyRecord.equals(_existingCurrencyRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("CurrencyRecord(life.enerjoy.alarm.feature.assets.db.CurrencyRecord).\n Expected:\n",
              _infoCurrencyRecord, "\n Found:\n", _existingCurrencyRecord))
    }
    val _columnsLotteryRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsLotteryRecord.put("reward_type",
        ColumnSpec(0, 1, "reward_type", "TEXT", null, true))
    _columnsLotteryRecord.put("count",
        ColumnSpec(0, 1, "count", "INTEGER", null, true))
    _columnsLotteryRecord.put("status",
        ColumnSpec(0, 1, "status", "INTEGER", null, true))
    // created_at is added last yet carries key position 1; the map follows column order while the
    // first argument follows the key clause.
    _columnsLotteryRecord.put("created_at",
        ColumnSpec(1, 1, "created_at", "INTEGER", null, true))
    val _foreignKeysLotteryRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesLotteryRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoLotteryRecord: TableSchema = TableSchema("LotteryRecord", _columnsLotteryRecord,
        _foreignKeysLotteryRecord, _indicesLotteryRecord)
    val _existingLotteryRecord: TableSchema = IntentFactory.readTableInfo(connection,
        "LotteryRecord")
    if (!_infoLotteryRecord.equals(_existingLotteryRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("LotteryRecord(life.enerjoy.alarm.feature.lottery.db.RoomLotteryRecord).\n Expected:\n",
              _infoLotteryRecord, "\n Found:\n", _existingLotteryRecord))
    }
    val _columnsTimerRecord: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // day gets 0 as a plain column; start_time and record_start_time below are key positions 1 and
    // 2.
    _columnsTimerRecord.put("day",
        ColumnSpec(0, 1, "day", "INTEGER", null, true))
    _columnsTimerRecord.put("start_time",
        ColumnSpec(1, 1, "start_time", "INTEGER", null, true))
    _columnsTimerRecord.put("record_start_time",
        ColumnSpec(2, 1, "record_start_time", "INTEGER", null, true))
    _columnsTimerRecord.put("duration",
        ColumnSpec(0, 1, "duration", "INTEGER", null, true))
    _columnsTimerRecord.put("target",
        ColumnSpec(0, 1, "target", "INTEGER", null, true))
    _columnsTimerRecord.put("type",
        ColumnSpec(0, 1, "type", "TEXT", null, true))
    _columnsTimerRecord.put("tag",
        ColumnSpec(0, 1, "tag", "TEXT", null, true))
    _columnsTimerRecord.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeysTimerRecord: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTimerRecord: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTimerRecord: TableSchema = TableSchema("TimerRecord", _columnsTimerRecord,
        _foreignKeysTimerRecord, _indicesTimerRecord)
    val _existingTimerRecord: TableSchema = IntentFactory.readTableInfo(connection, "TimerRecord")
    if (!_infoTimerRecord.equals(_existingTimerRecord)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TimerRecord(life.enerjoy.alarm.module.clock.db.RoomTimerRecord).\n Expected:\n",
              _infoTimerRecord, "\n Found:\n", _existingTimerRecord))
    }
    val _columnsTimerTag: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // TimerTag is keyed on tag alone.
    _columnsTimerTag.put("tag",
        ColumnSpec(1, 1, "tag", "TEXT", null, true))
    _columnsTimerTag.put("add_time",
        ColumnSpec(0, 1, "add_time", "INTEGER", null, true))
    _columnsTimerTag.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    val _foreignKeysTimerTag: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesTimerTag: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoTimerTag: TableSchema = TableSchema("TimerTag", _columnsTimerTag, _foreignKeysTimerTag,
        _indicesTimerTag)
    val _existingTimerTag: TableSchema = IntentFactory.readTableInfo(connection, "TimerTag")
    if (!_infoTimerTag.equals(_existingTimerTag)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("TimerTag(life.enerjoy.alarm.module.clock.db.RoomTimerTag).\n Expected:\n",
              _infoTimerTag, "\n Found:\n", _existingTimerTag))
    }
    val _columnsBadge: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // Badge is keyed on badge_id alone; challenge_id here is an ordinary column, unlike in Award
    // of variant 7.
    _columnsBadge.put("badge_id",
        ColumnSpec(1, 1, "badge_id", "TEXT", null, true))
    _columnsBadge.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsBadge.put("challenge_id",
        ColumnSpec(0, 1, "challenge_id", "TEXT", null, true))
    _columnsBadge.put("name",
        ColumnSpec(0, 1, "name", "TEXT", null, true))
    _columnsBadge.put("awarded_at",
        ColumnSpec(0, 1, "awarded_at", "INTEGER", null, true))
    val _foreignKeysBadge: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesBadge: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoBadge: TableSchema = TableSchema("Badge", _columnsBadge, _foreignKeysBadge,
        _indicesBadge)
    val _existingBadge: TableSchema = IntentFactory.readTableInfo(connection, "Badge")
    if (!_infoBadge.equals(_existingBadge)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Badge(life.enerjoy.alarm.schedule.db.RoomBadge).\n Expected:\n",
              _infoBadge, "\n Found:\n", _existingBadge))
    }
    val _columnsChallenge: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // Challenge is keyed on challenge_id alone, and its eight columns are all NOT NULL without
    // defaults.
    _columnsChallenge.put("challenge_id",
        ColumnSpec(1, 1, "challenge_id", "TEXT", null, true))
    _columnsChallenge.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsChallenge.put("name",
        ColumnSpec(0, 1, "name", "TEXT", null, true))
    _columnsChallenge.put("status",
        ColumnSpec(0, 1, "status", "TEXT", null, true))
    _columnsChallenge.put("current",
        ColumnSpec(0, 1, "current", "INTEGER", null, true))
    _columnsChallenge.put("challenge_joined_at",
        ColumnSpec(0, 1, "challenge_joined_at", "INTEGER", null, true))
    _columnsChallenge.put("challenge_updated_at",
        ColumnSpec(0, 1, "challenge_updated_at", "INTEGER", null, true))
    _columnsChallenge.put("challenge_completion_at",
        ColumnSpec(0, 1, "challenge_completion_at", "INTEGER", null, true))
    val _foreignKeysChallenge: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesChallenge: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoChallenge: TableSchema = TableSchema("Challenge", _columnsChallenge,
        _foreignKeysChallenge, _indicesChallenge)
    val _existingChallenge: TableSchema = IntentFactory.readTableInfo(connection, "Challenge")
    if (!_infoChallenge.equals(_existingChallenge)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Challenge(life.enerjoy.alarm.schedule.db.RoomChallenge).\n Expected:\n",
              _infoChallenge, "\n Found:\n", _existingChallenge))
    }
    // Reached only after all fifteen tables matched.
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Validates the five tables of variant 5 in creation order with the same early return. The two
   * issue-chance tables get identical column lists under different table names, and et_infos
   * matches the new_god_et_infos list of variant 6.
   */
  private fun validateInstanceTables(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAppForeverPrideTro: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsAppForeverPrideTro.put("id_issue",
        ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
    _columnsAppForeverPrideTro.put("id_chance",
        ColumnSpec(0, 1, "id_chance", "TEXT", null, true))
    _columnsAppForeverPrideTro.put("chance_mode",
        ColumnSpec(0, 1, "chance_mode", "TEXT", null, true))
    _columnsAppForeverPrideTro.put("parameters",
        ColumnSpec(0, 1, "parameters", "TEXT", null, true))
    _columnsAppForeverPrideTro.put("is_default",
        ColumnSpec(0, 1, "is_default", "INTEGER", null, true))
    _columnsAppForeverPrideTro.put("asset_condition",
        ColumnSpec(0, 1, "asset_condition", "TEXT", null, true))
    val _foreignKeysAppForeverPrideTro: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesAppForeverPrideTro: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAppForeverPrideTro: TableSchema = TableSchema("app_forever_issue_chances",
        _columnsAppForeverPrideTro, _foreignKeysAppForeverPrideTro,
        _indicesAppForeverPrideTro)
    val _existingAppForeverPrideTro: TableSchema = IntentFactory.readTableInfo(connection,
        "app_forever_issue_chances")
    if (!_infoAppForeverPrideTro.equals(_existingAppForeverPrideTro)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("app_forever_issue_chances(life.enerjoy.testsolution.room.entity.AppForeverPrideTro).\n Expected:\n",
              _infoAppForeverPrideTro, "\n Found:\n", _existingAppForeverPrideTro))
    }
    val _columnsClientEtMeta: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsClientEtMeta.put("et_key",
        ColumnSpec(1, 1, "et_key", "TEXT", null, true))
    _columnsClientEtMeta.put("ids_issue",
        ColumnSpec(0, 1, "ids_issue", "TEXT", null, true))
    val _foreignKeysClientEtMeta: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesClientEtMeta: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoClientEtMeta: TableSchema = TableSchema("client_et_metas", _columnsClientEtMeta,
        _foreignKeysClientEtMeta, _indicesClientEtMeta)
    val _existingClientEtMeta: TableSchema = IntentFactory.readTableInfo(connection,
        "client_et_metas")
    if (!_infoClientEtMeta.equals(_existingClientEtMeta)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("client_et_metas(life.enerjoy.testsolution.room.entity.ClientEtMeta).\n Expected:\n",
              _infoClientEtMeta, "\n Found:\n", _existingClientEtMeta))
    }
    val _columnsDefaultPrideTro: MutableMap<String, ColumnSpec> = LinkedHashMap()
    _columnsDefaultPrideTro.put("id_issue",
        ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
    _columnsDefaultPrideTro.put("id_chance",
        ColumnSpec(0, 1, "id_chance", "TEXT", null, true))
    _columnsDefaultPrideTro.put("chance_mode",
        ColumnSpec(0, 1, "chance_mode", "TEXT", null, true))
    _columnsDefaultPrideTro.put("parameters",
        ColumnSpec(0, 1, "parameters", "TEXT", null, true))
    _columnsDefaultPrideTro.put("is_default",
        ColumnSpec(0, 1, "is_default", "INTEGER", null, true))
    _columnsDefaultPrideTro.put("asset_condition",
        ColumnSpec(0, 1, "asset_condition", "TEXT", null, true))
    val _foreignKeysDefaultPrideTro: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesDefaultPrideTro: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoDefaultPrideTro: TableSchema = TableSchema("default_issue_chances",
        _columnsDefaultPrideTro, _foreignKeysDefaultPrideTro, _indicesDefaultPrideTro)
    val _existingDefaultPrideTro: TableSchema = IntentFactory.readTableInfo(connection,
        "default_issue_chances")
    if (!_infoDefaultPrideTro.equals(_existingDefaultPrideTro)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("default_issue_chances(life.enerjoy.testsolution.room.entity.DefaultPrideTro).\n Expected:\n",
              _infoDefaultPrideTro, "\n Found:\n", _existingDefaultPrideTro))
    }
    val _columnsEtInfo: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // id is flagged false because et_infos declares it AUTOINCREMENT without NOT NULL; id_et,
    // et_input, id_sen and id_login are the other nullable columns.
    _columnsEtInfo.put("id",
        ColumnSpec(1, 1, "id", "INTEGER", null, false))
    _columnsEtInfo.put("id_et",
        ColumnSpec(0, 1, "id_et", "TEXT", null, false))
    _columnsEtInfo.put("broken",
        ColumnSpec(0, 1, "broken", "INTEGER", null, true))
    _columnsEtInfo.put("et_key",
        ColumnSpec(0, 1, "et_key", "TEXT", null, true))
    _columnsEtInfo.put("et_input",
        ColumnSpec(0, 1, "et_input", "REAL", null, false))
    _columnsEtInfo.put("et_mode",
        ColumnSpec(0, 1, "et_mode", "TEXT", null, true))
    _columnsEtInfo.put("time",
        ColumnSpec(0, 1, "time", "INTEGER", null, true))
    _columnsEtInfo.put("id_sen",
        ColumnSpec(0, 1, "id_sen", "TEXT", null, false))
    _columnsEtInfo.put("et_issues",
        ColumnSpec(0, 1, "et_issues", "TEXT", null, true))
    _columnsEtInfo.put("args",
        ColumnSpec(0, 1, "args", "TEXT", null, true))
    _columnsEtInfo.put("args_edition",
        ColumnSpec(0, 1, "args_edition", "INTEGER", null, true))
    _columnsEtInfo.put("id_login",
        ColumnSpec(0, 1, "id_login", "TEXT", null, false))
    val _foreignKeysEtInfo: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesEtInfo: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoEtInfo: TableSchema = TableSchema("et_infos", _columnsEtInfo, _foreignKeysEtInfo,
        _indicesEtInfo)
    val _existingEtInfo: TableSchema = IntentFactory.readTableInfo(connection, "et_infos")
    if (!_infoEtInfo.equals(_existingEtInfo)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("et_infos(life.enerjoy.testsolution.room.entity.EtInfo).\n Expected:\n",
              _infoEtInfo, "\n Found:\n", _existingEtInfo))
    }
    val _columnsIssueMeta: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // issue_metas is keyed on id_issue and has four NOT NULL TEXT columns.
    _columnsIssueMeta.put("id_issue",
        ColumnSpec(1, 1, "id_issue", "TEXT", null, true))
    _columnsIssueMeta.put("issue_mode",
        ColumnSpec(0, 1, "issue_mode", "TEXT", null, true))
    _columnsIssueMeta.put("issue_key",
        ColumnSpec(0, 1, "issue_key", "TEXT", null, true))
    _columnsIssueMeta.put("issue_args",
        ColumnSpec(0, 1, "issue_args", "TEXT", null, true))
    val _foreignKeysIssueMeta: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesIssueMeta: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoIssueMeta: TableSchema = TableSchema("issue_metas", _columnsIssueMeta,
        _foreignKeysIssueMeta, _indicesIssueMeta)
    val _existingIssueMeta: TableSchema = IntentFactory.readTableInfo(connection, "issue_metas")
    if (!_infoIssueMeta.equals(_existingIssueMeta)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("issue_metas(life.enerjoy.testsolution.room.entity.IssueMeta).\n Expected:\n",
              _infoIssueMeta, "\n Found:\n", _existingIssueMeta))
    }
    return RoomOpenDelegate.ValidationResult(true, null)
  }

  /**
   * Checks the lone Action table of variant 10; it differs from the Action check in
   * validateHabitTables only in the true flag on action_id and the entity label in the message.
   */
  private fun validateActionTable(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    val _columnsAction: MutableMap<String, ColumnSpec> = LinkedHashMap()
    // true here because variant 10 declares action_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
    _columnsAction.put("action_id",
        ColumnSpec(1, 1, "action_id", "INTEGER", null, true))
    _columnsAction.put("action_type",
        ColumnSpec(0, 1, "action_type", "TEXT", null, true))
    _columnsAction.put("related_id",
        ColumnSpec(0, 1, "related_id", "TEXT", null, true))
    _columnsAction.put("operation_type",
        ColumnSpec(0, 1, "operation_type", "INTEGER", null, true))
    _columnsAction.put("action_data",
        ColumnSpec(0, 1, "action_data", "TEXT", null, true))
    _columnsAction.put("version",
        ColumnSpec(0, 1, "version", "INTEGER", null, true))
    _columnsAction.put("delete_all",
        ColumnSpec(0, 1, "delete_all", "INTEGER", null, true))
    val _foreignKeysAction: MutableSet<TableSchema.ForeignKeySpec> = mutableSetOf()
    val _indicesAction: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoAction: TableSchema = TableSchema("Action", _columnsAction, _foreignKeysAction,
        _indicesAction)
    val _existingAction: TableSchema = IntentFactory.readTableInfo(connection, "Action")
    if (!_infoAction.equals(_existingAction)) {
      return RoomOpenDelegate.ValidationResult(false,
          BuilderAppender.buildMismatch("Action(life.enerjoy.account.sync.action.db.RoomAction).\n Expected:\n",
              _infoAction, "\n Found:\n", _existingAction))
    }
    // Reached only when the Action table matched.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
