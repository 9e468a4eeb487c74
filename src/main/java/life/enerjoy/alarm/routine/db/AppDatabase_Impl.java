/*
 * Creates, checks and empties the SQLite schema for habit data, and hands out one shared habit
 * data-access object. createOpenHelper wraps a delegate that Room's open helper calls during the
 * database lifecycle. The delegate creates five tables on a fresh database and drops them on
 * destructive migration. On open it checks their live shape against an expected description and
 * turns on foreign-key enforcement for the connection. The invalidation tracker and clearAllTables
 * work on the same five table names, and habitDao lazily builds a single HabitDaoImpl bound to
 * this database.
 */
package life.enerjoy.alarm.routine.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import habit.HabitDao;
import habit.HabitDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Declared volatile so a thread that reads it outside the lock in habitDao sees a fully
     * constructed instance; it stays null until the first habitDao call.
     */
    public volatile HabitDaoImpl _habitDao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's argument is the schema version, here 1. The two strings after the
        // delegate are identity hashes that RoomOpenHelper compares with the hash stored in
        // room_master_table to decide whether the stored schema matches this code.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Runs before any migration step and removes FTS content-sync triggers, so the
                // migrations can alter tables without those triggers firing.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // HabitCheckList is created before the HabitList table it references. SQLite
                // accepts this because a foreign-key target is only resolved when rows are
                // written, not when the table is declared.
                database.execSQL("CREATE TABLE IF NOT EXISTS `HabitTypeList` (`habitTypeID` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `colorGroup` TEXT NOT NULL, PRIMARY KEY(`habitTypeID`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HabitCheckList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` TEXT NOT NULL, `content` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_HabitCheckList_habitID` ON `HabitCheckList` (`habitID`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HabitList` (`habitID` TEXT NOT NULL, `habitTypeID` TEXT NOT NULL, `repeats` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isRemindOpen` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `isGoalOpen` INTEGER NOT NULL, `goalTarget` INTEGER NOT NULL, `goalUnit` TEXT NOT NULL, `checklistIDs` TEXT NOT NULL, `isFromConfig` INTEGER NOT NULL, `isStatisticsOpen` INTEGER NOT NULL, `tags` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `isHiddenDay` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`habitID`))");
                // Unique index, so no two HabitList rows may share both habitTypeID and
                // createDate. A second habit of type T with the same createDate breaks the
                // constraint, while the same type on a different createDate is allowed.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `habitKey` ON `HabitList` (`habitTypeID`, `createDate`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HabitRecord` (`habitID` TEXT NOT NULL, `day` INTEGER NOT NULL, `isRecordGoalOpen` INTEGER NOT NULL, `recordGoalTarget` INTEGER NOT NULL, `recordGoalUnit` TEXT NOT NULL, `recordGoalProgress` INTEGER NOT NULL, `checklistFinishedIDs` TEXT NOT NULL, PRIMARY KEY(`habitID`, `day`), FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Allows at most one HabitRecord per habit per day. For example, a second row for
                // (h1, day D) breaks the constraint, while (h1, D+1) does not.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HabitRecord_habitID_day` ON `HabitRecord` (`habitID`, `day`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `HabitSort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitTypeID` TEXT NOT NULL)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_HabitSort_habitTypeID` ON `HabitSort` (`habitTypeID`)");
                // Stores the schema identity hash under a fixed row id, so REPLACE keeps exactly
                // one row. The value written must equal the first hash passed to RoomOpenHelper,
                // or the check on the next open will disagree.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ce20eda61002aa883a92b342b68ba36')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `HabitTypeList`");
                database.execSQL("DROP TABLE IF EXISTS `HabitCheckList`");
                database.execSQL("DROP TABLE IF EXISTS `HabitList`");
                database.execSQL("DROP TABLE IF EXISTS `HabitRecord`");
                database.execSQL("DROP TABLE IF EXISTS `HabitSort`");
                // mCallbacks may be null when no callbacks were registered, so each loop over it
                // in this delegate checks for that first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        // Each registered callback learns of the destructive migration only after
                        // all five tables are gone.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // The connection is stored before anything else so the invalidation tracker and
                // the callbacks below can use it.
                AppDatabase_Impl.this.mDatabase = database;
                database.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the invalidation tracker on this connection so that later writes to the
                // five tables can notify observers.
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // For each table, builds the expected TableInfo and compares it with
                // TableInfo.read on the live database, returning a failure at the first mismatch.
                // Each Column takes the name, SQL type, not-null flag and primary-key position,
                // where 0 means the column is not part of the key.
                HashMap<String, TableInfo.Column> _columnsHabitTypeList = new HashMap(5);
                _columnsHabitTypeList.put("habitTypeID", new TableInfo.Column("habitTypeID", "TEXT", true, 1, null, 1));
                _columnsHabitTypeList.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsHabitTypeList.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsHabitTypeList.put("nameKey", new TableInfo.Column("nameKey", "TEXT", true, 0, null, 1));
                _columnsHabitTypeList.put("colorGroup", new TableInfo.Column("colorGroup", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabitTypeList = new HashSet(0);
                HashSet<TableInfo.Index> _indicesHabitTypeList = new HashSet(0);
                TableInfo _infoHabitTypeList = new TableInfo("HabitTypeList", _columnsHabitTypeList, _foreignKeysHabitTypeList, _indicesHabitTypeList);
                TableInfo _existingHabitTypeList = TableInfo.read(database, "HabitTypeList");
                // For example, if the live HabitTypeList lacked colorGroup, the two descriptions
                // would differ, and the result would carry both descriptions under the Expected
                // and Found labels.
                if (!_infoHabitTypeList.equals(_existingHabitTypeList)) {
                    return new RoomOpenHelper.ValidationResult(false, "HabitTypeList(life.enerjoy.alarm.routine.db.RoomHabitType).\n Expected:\n" + _infoHabitTypeList + "\n Found:\n" + _existingHabitTypeList);
                }
                HashMap<String, TableInfo.Column> _columnsHabitCheckList = new HashMap(4);
                // The not-null flag is false because id is declared INTEGER PRIMARY KEY
                // AUTOINCREMENT without NOT NULL, which matches what SQLite reports for that
                // column.
                _columnsHabitCheckList.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHabitCheckList.put("habitID", new TableInfo.Column("habitID", "TEXT", true, 0, null, 1));
                _columnsHabitCheckList.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsHabitCheckList.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabitCheckList = new HashSet(1);
                // Describes a key from habitID to HabitList.habitID with NO ACTION on both delete
                // and update, matching the CREATE statement exactly.
                _foreignKeysHabitCheckList.add(new TableInfo.ForeignKey("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                HashSet<TableInfo.Index> _indicesHabitCheckList = new HashSet(1);
                // A non-unique ascending index on habitID. The name must match the CREATE INDEX
                // statement, because the index set is part of the comparison.
                _indicesHabitCheckList.add(new TableInfo.Index("index_HabitCheckList_habitID", false, Arrays.asList("habitID"), Arrays.asList("ASC")));
                TableInfo _infoHabitCheckList = new TableInfo("HabitCheckList", _columnsHabitCheckList, _foreignKeysHabitCheckList, _indicesHabitCheckList);
                TableInfo _existingHabitCheckList = TableInfo.read(database, "HabitCheckList");
                if (!_infoHabitCheckList.equals(_existingHabitCheckList)) {
                    return new RoomOpenHelper.ValidationResult(false, "HabitCheckList(life.enerjoy.alarm.routine.db.RoomHabitCheckList).\n Expected:\n" + _infoHabitCheckList + "\n Found:\n" + _existingHabitCheckList);
                }
                // The twenty entries must match the CREATE statement column for column in type and
                // not-null flag; one extra, missing or retyped column fails validation.
                HashMap<String, TableInfo.Column> _columnsHabitList = new HashMap(20);
                _columnsHabitList.put("habitID", new TableInfo.Column("habitID", "TEXT", true, 1, null, 1));
                _columnsHabitList.put("habitTypeID", new TableInfo.Column("habitTypeID", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("repeats", new TableInfo.Column("repeats", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("isRemindOpen", new TableInfo.Column("isRemindOpen", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("reminderTime", new TableInfo.Column("reminderTime", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("isGoalOpen", new TableInfo.Column("isGoalOpen", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("goalTarget", new TableInfo.Column("goalTarget", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("goalUnit", new TableInfo.Column("goalUnit", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("checklistIDs", new TableInfo.Column("checklistIDs", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("isFromConfig", new TableInfo.Column("isFromConfig", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("isStatisticsOpen", new TableInfo.Column("isStatisticsOpen", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("endDate", new TableInfo.Column("endDate", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("repeatUnit", new TableInfo.Column("repeatUnit", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("intervalValue", new TableInfo.Column("intervalValue", "INTEGER", true, 0, null, 1));
                _columnsHabitList.put("repeatValues", new TableInfo.Column("repeatValues", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("isHiddenDay", new TableInfo.Column("isHiddenDay", "TEXT", true, 0, null, 1));
                _columnsHabitList.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabitList = new HashSet(0);
                HashSet<TableInfo.Index> _indicesHabitList = new HashSet(1);
                // The unique flag true and two ASC orders mirror the habitKey CREATE UNIQUE INDEX.
                // Dropping either column here or there would make validation fail.
                _indicesHabitList.add(new TableInfo.Index("habitKey", true, Arrays.asList("habitTypeID", "createDate"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoHabitList = new TableInfo("HabitList", _columnsHabitList, _foreignKeysHabitList, _indicesHabitList);
                TableInfo _existingHabitList = TableInfo.read(database, "HabitList");
                if (!_infoHabitList.equals(_existingHabitList)) {
                    return new RoomOpenHelper.ValidationResult(false, "HabitList(life.enerjoy.alarm.routine.db.RoomHabit).\n Expected:\n" + _infoHabitList + "\n Found:\n" + _existingHabitList);
                }
                HashMap<String, TableInfo.Column> _columnsHabitRecord = new HashMap(7);
                _columnsHabitRecord.put("habitID", new TableInfo.Column("habitID", "TEXT", true, 1, null, 1));
                // Positions 1 and 2 describe the composite primary key in the order habitID, then
                // day, as declared in PRIMARY KEY(`habitID`, `day`).
                _columnsHabitRecord.put("day", new TableInfo.Column("day", "INTEGER", true, 2, null, 1));
                _columnsHabitRecord.put("isRecordGoalOpen", new TableInfo.Column("isRecordGoalOpen", "INTEGER", true, 0, null, 1));
                _columnsHabitRecord.put("recordGoalTarget", new TableInfo.Column("recordGoalTarget", "INTEGER", true, 0, null, 1));
                _columnsHabitRecord.put("recordGoalUnit", new TableInfo.Column("recordGoalUnit", "TEXT", true, 0, null, 1));
                _columnsHabitRecord.put("recordGoalProgress", new TableInfo.Column("recordGoalProgress", "INTEGER", true, 0, null, 1));
                _columnsHabitRecord.put("checklistFinishedIDs", new TableInfo.Column("checklistFinishedIDs", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabitRecord = new HashSet(1);
                _foreignKeysHabitRecord.add(new TableInfo.ForeignKey("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                HashSet<TableInfo.Index> _indicesHabitRecord = new HashSet(1);
                _indicesHabitRecord.add(new TableInfo.Index("index_HabitRecord_habitID_day", true, Arrays.asList("habitID", "day"), Arrays.asList("ASC", "ASC")));
                TableInfo _infoHabitRecord = new TableInfo("HabitRecord", _columnsHabitRecord, _foreignKeysHabitRecord, _indicesHabitRecord);
                TableInfo _existingHabitRecord = TableInfo.read(database, "HabitRecord");
                if (!_infoHabitRecord.equals(_existingHabitRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "HabitRecord(life.enerjoy.alarm.routine.db.RoomHabitRecord).\n Expected:\n" + _infoHabitRecord + "\n Found:\n" + _existingHabitRecord);
                }
                HashMap<String, TableInfo.Column> _columnsHabitSort = new HashMap(2);
                // Same reasoning as the HabitCheckList id: an AUTOINCREMENT key declared without
                // NOT NULL is reported as nullable.
                _columnsHabitSort.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsHabitSort.put("habitTypeID", new TableInfo.Column("habitTypeID", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabitSort = new HashSet(0);
                HashSet<TableInfo.Index> _indicesHabitSort = new HashSet(1);
                _indicesHabitSort.add(new TableInfo.Index("index_HabitSort_habitTypeID", false, Arrays.asList("habitTypeID"), Arrays.asList("ASC")));
                TableInfo _infoHabitSort = new TableInfo("HabitSort", _columnsHabitSort, _foreignKeysHabitSort, _indicesHabitSort);
                TableInfo _existingHabitSort = TableInfo.read(database, "HabitSort");
                if (!_infoHabitSort.equals(_existingHabitSort)) {
                    return new RoomOpenHelper.ValidationResult(false, "HabitSort(life.enerjoy.alarm.routine.db.RoomHabitSort).\n Expected:\n" + _infoHabitSort + "\n Found:\n" + _existingHabitSort);
                }
                // Reached only when all five tables matched their expected description.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "9ce20eda61002aa883a92b342b68ba36", "74b8dfb7a45e66d7c13e89cfa7495232");
        // Wraps the context and database name from Room's configuration together with the callback
        // built above. The configured factory then builds the actual open helper from that.
        SupportSQLiteOpenHelper.Configuration.Builder _argBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _argBuilder.name(configuration.name);
        _argBuilder.callback(_openCallback);
        SupportSQLiteOpenHelper.Configuration _argswConfig = _argBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_argswConfig);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because there are no FTS shadow tables and no views. The tracker
        // therefore observes exactly the five tables named after them.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HabitTypeList", "HabitCheckList", "HabitList", "HabitRecord", "HabitSort");
    }

    @Override
    public final void clearAllTables() {
        // Blocks calls from the main thread, since the deletes, the checkpoint and VACUUM are all
        // blocking disk work.
        assertNotMainThread();
        SupportSQLiteDatabase _connection = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Postpones foreign-key checks until commit, so deleting parents and children in this
            // order cannot fail midway. By commit, every table that references HabitList has been
            // emptied as well.
            _connection.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _connection.execSQL("DELETE FROM `HabitTypeList`");
            _connection.execSQL("DELETE FROM `HabitCheckList`");
            // HabitRecord and HabitCheckList are emptied before HabitList, which they reference.
            _connection.execSQL("DELETE FROM `HabitRecord`");
            _connection.execSQL("DELETE FROM `HabitList`");
            _connection.execSQL("DELETE FROM `HabitSort`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs after the transaction ends, even if a delete threw. It forces a full WAL
            // checkpoint so the deletions reach the main database file, and closes the returned
            // cursor at once.
            _connection.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If an enclosing transaction is still open
            // after endTransaction, the compaction is skipped.
            if (!_connection.inTransaction()) {
                _connection.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps HabitDao to an empty list, meaning that DAO needs no type converters.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(HabitDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty, so no auto-migration specs are required.
        HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // Returns an empty list, so this version defines no automatic migrations.
        List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final HabitDao habitDao() {
        // This fast path returns the cached instance without taking the lock.
        if (this._habitDao != null) {
            return this._habitDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads which both saw null above still
            // create only one HabitDaoImpl.
            if (this._habitDao == null) {
                this._habitDao = new HabitDaoImpl(this);
            }
        }
        return this._habitDao;
    }
}
