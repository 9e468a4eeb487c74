package life.enerjoy.alarm.routine.db;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import habit.HabitDao;
import habit.HabitDaoImpl;
import r6.d_2;
import r6.i_2;
import r6.p_2;
import schema.SchemaChecks;
import text.TextFormat;
import w6.c_2;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile HabitDaoImpl _habitDao;

    @Override
    public final v6.b_2 h(d_2 configuration) {
        p_2 _openCallback = new p_2(configuration, new p_2.a_2(1) {
            @Override
            public final void f(c_2 database) {
                SchemaChecks.prepareMigration(database);
            }

            @Override
            public final void a(c_2 database) {
                database.m("CREATE TABLE IF NOT EXISTS `HabitTypeList` (`habitTypeID` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `colorGroup` TEXT NOT NULL, PRIMARY KEY(`habitTypeID`))");
                // With NO ACTION and foreign keys on, deleting a HabitList row that still has
                // check-list items fails at the end of that statement.
                database.m("CREATE TABLE IF NOT EXISTS `HabitCheckList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` TEXT NOT NULL, `content` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                database.m("CREATE INDEX IF NOT EXISTS `index_HabitCheckList_habitID` ON `HabitCheckList` (`habitID`)");
                database.m("CREATE TABLE IF NOT EXISTS `HabitList` (`habitID` TEXT NOT NULL, `habitTypeID` TEXT NOT NULL, `repeats` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isRemindOpen` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `isGoalOpen` INTEGER NOT NULL, `goalTarget` INTEGER NOT NULL, `goalUnit` TEXT NOT NULL, `checklistIDs` TEXT NOT NULL, `isFromConfig` INTEGER NOT NULL, `isStatisticsOpen` INTEGER NOT NULL, `tags` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `isHiddenDay` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`habitID`))");
                // At most one habit may exist per habitTypeID and createDate pair; inserting a
                // second one with the same pair violates this index.
                database.m("CREATE UNIQUE INDEX IF NOT EXISTS `habitKey` ON `HabitList` (`habitTypeID`, `createDate`)");
                database.m("CREATE TABLE IF NOT EXISTS `HabitRecord` (`habitID` TEXT NOT NULL, `day` INTEGER NOT NULL, `isRecordGoalOpen` INTEGER NOT NULL, `recordGoalTarget` INTEGER NOT NULL, `recordGoalUnit` TEXT NOT NULL, `recordGoalProgress` INTEGER NOT NULL, `checklistFinishedIDs` TEXT NOT NULL, PRIMARY KEY(`habitID`, `day`), FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Repeats the uniqueness of the primary key: one record per habit per day.
                database.m("CREATE UNIQUE INDEX IF NOT EXISTS `index_HabitRecord_habitID_day` ON `HabitRecord` (`habitID`, `day`)");
                database.m("CREATE TABLE IF NOT EXISTS `HabitSort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitTypeID` TEXT NOT NULL)");
                database.m("CREATE INDEX IF NOT EXISTS `index_HabitSort_habitTypeID` ON `HabitSort` (`habitTypeID`)");
                database.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored here must stay identical to the first hash string passed
                // alongside this callback; the fixed id keeps a single row, and OR REPLACE
                // overwrites it instead of adding a duplicate.
                database.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ce20eda61002aa883a92b342b68ba36')");
            }

            @Override
            public final void b(c_2 database) {
                // Drops every table listed in the schema, each guarded with IF EXISTS so missing
                // tables do not raise errors.
                database.m("DROP TABLE IF EXISTS `HabitTypeList`");
                database.m("DROP TABLE IF EXISTS `HabitCheckList`");
                database.m("DROP TABLE IF EXISTS `HabitList`");
                database.m("DROP TABLE IF EXISTS `HabitRecord`");
                database.m("DROP TABLE IF EXISTS `HabitSort`");
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void c(c_2 database) {
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).getClass();
                    }
                }
            }

            @Override
            public final void d(c_2 database) {
                AppDatabase_Impl.this.a_5 = database;
                database.m("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.o(database);
                if (AppDatabase_Impl.this.f != null) {
                    int _size = AppDatabase_Impl.this.f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.f.get(_i).a(database);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final p_2.b_2 g(c_2 database) {
                // Each expected table is rebuilt here and compared with what the database actually
                // holds; the first mismatch returns false with both descriptions, so later tables
                // are not reported in that message.
                HashMap<String, t6.a_2.a_3> _columnsHabitTypeList = new HashMap(5);
                _columnsHabitTypeList.put("habitTypeID", new t6.a_2.a_3(1, "habitTypeID", "TEXT", null, true, 1));
                _columnsHabitTypeList.put("name", new t6.a_2.a_3(0, "name", "TEXT", null, true, 1));
                _columnsHabitTypeList.put("description", new t6.a_2.a_3(0, "description", "TEXT", null, true, 1));
                _columnsHabitTypeList.put("nameKey", new t6.a_2.a_3(0, "nameKey", "TEXT", null, true, 1));
                _columnsHabitTypeList.put("colorGroup", new t6.a_2.a_3(0, "colorGroup", "TEXT", null, true, 1));
                HashSet<t6.a_2.b_2> _foreignKeysHabitTypeList = new HashSet(0);
                HashSet<t6.a_2.d_2> _indicesHabitTypeList = new HashSet(0);
                t6.a_2 _infoHabitTypeList = new t6.a_2("HabitTypeList", _columnsHabitTypeList, _foreignKeysHabitTypeList, _indicesHabitTypeList);
                t6.a_2 _existingHabitTypeList = t6.a_2.a(database, "HabitTypeList");
                if (!_infoHabitTypeList.equals(_existingHabitTypeList)) {
                    return new p_2.b_2(false, TextFormat.concat("HabitTypeList(life.enerjoy.alarm.routine.db.RoomHabitType).\n Expected:\n", _infoHabitTypeList, "\n Found:\n", _existingHabitTypeList));
                }
                HashMap<String, t6.a_2.a_3> _columnsHabitCheckList = new HashMap(4);
                // False here mirrors the CREATE statement, where id is INTEGER PRIMARY KEY
                // AUTOINCREMENT without NOT NULL; adding NOT NULL there without changing this flag
                // makes the check fail.
                _columnsHabitCheckList.put("id", new t6.a_2.a_3(1, "id", "INTEGER", null, false, 1));
                _columnsHabitCheckList.put("habitID", new t6.a_2.a_3(0, "habitID", "TEXT", null, true, 1));
                _columnsHabitCheckList.put("content", new t6.a_2.a_3(0, "content", "TEXT", null, true, 1));
                _columnsHabitCheckList.put("isDeleted", new t6.a_2.a_3(0, "isDeleted", "INTEGER", null, true, 1));
                HashSet<t6.a_2.b_2> _foreignKeysHabitCheckList = new HashSet(1);
                // Must match the FOREIGN KEY clause of HabitCheckList: parent table, both actions,
                // and the column lists on each side.
                _foreignKeysHabitCheckList.add(new t6.a_2.b_2("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                HashSet<t6.a_2.d_2> _indicesHabitCheckList = new HashSet(1);
                // Must match index_HabitCheckList_habitID as created: not unique, one ascending
                // column.
                _indicesHabitCheckList.add(new t6.a_2.d_2("index_HabitCheckList_habitID", false, Arrays.asList("habitID"), Arrays.asList("ASC")));
                t6.a_2 _infoHabitCheckList = new t6.a_2("HabitCheckList", _columnsHabitCheckList, _foreignKeysHabitCheckList, _indicesHabitCheckList);
                t6.a_2 _existingHabitCheckList = t6.a_2.a(database, "HabitCheckList");
                if (!_infoHabitCheckList.equals(_existingHabitCheckList)) {
                    return new p_2.b_2(false, TextFormat.concat("HabitCheckList(life.enerjoy.alarm.routine.db.RoomHabitCheckList).\n Expected:\n", _infoHabitCheckList, "\n Found:\n", _existingHabitCheckList));
                }
                // Capacity equals the twenty declared columns; every column of the CREATE
                // statement needs an entry here or the comparison fails.
                HashMap<String, t6.a_2.a_3> _columnsHabitList = new HashMap(20);
                _columnsHabitList.put("habitID", new t6.a_2.a_3(1, "habitID", "TEXT", null, true, 1));
                _columnsHabitList.put("habitTypeID", new t6.a_2.a_3(0, "habitTypeID", "TEXT", null, true, 1));
                _columnsHabitList.put("repeats", new t6.a_2.a_3(0, "repeats", "INTEGER", null, true, 1));
                _columnsHabitList.put("isActive", new t6.a_2.a_3(0, "isActive", "INTEGER", null, true, 1));
                _columnsHabitList.put("isRemindOpen", new t6.a_2.a_3(0, "isRemindOpen", "INTEGER", null, true, 1));
                _columnsHabitList.put("reminderTime", new t6.a_2.a_3(0, "reminderTime", "INTEGER", null, true, 1));
                _columnsHabitList.put("isGoalOpen", new t6.a_2.a_3(0, "isGoalOpen", "INTEGER", null, true, 1));
                _columnsHabitList.put("goalTarget", new t6.a_2.a_3(0, "goalTarget", "INTEGER", null, true, 1));
                _columnsHabitList.put("goalUnit", new t6.a_2.a_3(0, "goalUnit", "TEXT", null, true, 1));
                _columnsHabitList.put("checklistIDs", new t6.a_2.a_3(0, "checklistIDs", "TEXT", null, true, 1));
                _columnsHabitList.put("isFromConfig", new t6.a_2.a_3(0, "isFromConfig", "INTEGER", null, true, 1));
                _columnsHabitList.put("isStatisticsOpen", new t6.a_2.a_3(0, "isStatisticsOpen", "INTEGER", null, true, 1));
                _columnsHabitList.put("tags", new t6.a_2.a_3(0, "tags", "TEXT", null, true, 1));
                _columnsHabitList.put("createDate", new t6.a_2.a_3(0, "createDate", "INTEGER", null, true, 1));
                _columnsHabitList.put("endDate", new t6.a_2.a_3(0, "endDate", "INTEGER", null, true, 1));
                _columnsHabitList.put("repeatUnit", new t6.a_2.a_3(0, "repeatUnit", "TEXT", null, true, 1));
                _columnsHabitList.put("intervalValue", new t6.a_2.a_3(0, "intervalValue", "INTEGER", null, true, 1));
                _columnsHabitList.put("repeatValues", new t6.a_2.a_3(0, "repeatValues", "TEXT", null, true, 1));
                _columnsHabitList.put("isHiddenDay", new t6.a_2.a_3(0, "isHiddenDay", "TEXT", null, true, 1));
                _columnsHabitList.put("weight", new t6.a_2.a_3(0, "weight", "INTEGER", null, true, 1));
                HashSet<t6.a_2.b_2> _foreignKeysHabitList = new HashSet(0);
                HashSet<t6.a_2.d_2> _indicesHabitList = new HashSet(1);
                // Must match the habitKey index created above: unique, both columns ascending, in
                // this column order.
                _indicesHabitList.add(new t6.a_2.d_2("habitKey", true, Arrays.asList("habitTypeID", "createDate"), Arrays.asList("ASC", "ASC")));
                t6.a_2 _infoHabitList = new t6.a_2("HabitList", _columnsHabitList, _foreignKeysHabitList, _indicesHabitList);
                t6.a_2 _existingHabitList = t6.a_2.a(database, "HabitList");
                if (!_infoHabitList.equals(_existingHabitList)) {
                    return new p_2.b_2(false, TextFormat.concat("HabitList(life.enerjoy.alarm.routine.db.RoomHabit).\n Expected:\n", _infoHabitList, "\n Found:\n", _existingHabitList));
                }
                HashMap<String, t6.a_2.a_3> _columnsHabitRecord = new HashMap(7);
                _columnsHabitRecord.put("habitID", new t6.a_2.a_3(1, "habitID", "TEXT", null, true, 1));
                // habitID carries 1 and day carries 2, following their order in PRIMARY
                // KEY(habitID, day); changing the key order in the CREATE statement means changing
                // these numbers too.
                _columnsHabitRecord.put("day", new t6.a_2.a_3(2, "day", "INTEGER", null, true, 1));
                _columnsHabitRecord.put("isRecordGoalOpen", new t6.a_2.a_3(0, "isRecordGoalOpen", "INTEGER", null, true, 1));
                _columnsHabitRecord.put("recordGoalTarget", new t6.a_2.a_3(0, "recordGoalTarget", "INTEGER", null, true, 1));
                _columnsHabitRecord.put("recordGoalUnit", new t6.a_2.a_3(0, "recordGoalUnit", "TEXT", null, true, 1));
                _columnsHabitRecord.put("recordGoalProgress", new t6.a_2.a_3(0, "recordGoalProgress", "INTEGER", null, true, 1));
                _columnsHabitRecord.put("checklistFinishedIDs", new t6.a_2.a_3(0, "checklistFinishedIDs", "TEXT", null, true, 1));
                HashSet<t6.a_2.b_2> _foreignKeysHabitRecord = new HashSet(1);
                _foreignKeysHabitRecord.add(new t6.a_2.b_2("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                HashSet<t6.a_2.d_2> _indicesHabitRecord = new HashSet(1);
                _indicesHabitRecord.add(new t6.a_2.d_2("index_HabitRecord_habitID_day", true, Arrays.asList("habitID", "day"), Arrays.asList("ASC", "ASC")));
                t6.a_2 _infoHabitRecord = new t6.a_2("HabitRecord", _columnsHabitRecord, _foreignKeysHabitRecord, _indicesHabitRecord);
                t6.a_2 _existingHabitRecord = t6.a_2.a(database, "HabitRecord");
                if (!_infoHabitRecord.equals(_existingHabitRecord)) {
                    return new p_2.b_2(false, TextFormat.concat("HabitRecord(life.enerjoy.alarm.routine.db.RoomHabitRecord).\n Expected:\n", _infoHabitRecord, "\n Found:\n", _existingHabitRecord));
                }
                HashMap<String, t6.a_2.a_3> _columnsHabitSort = new HashMap(2);
                _columnsHabitSort.put("id", new t6.a_2.a_3(1, "id", "INTEGER", null, false, 1));
                _columnsHabitSort.put("habitTypeID", new t6.a_2.a_3(0, "habitTypeID", "TEXT", null, true, 1));
                HashSet<t6.a_2.b_2> _foreignKeysHabitSort = new HashSet(0);
                HashSet<t6.a_2.d_2> _indicesHabitSort = new HashSet(1);
                _indicesHabitSort.add(new t6.a_2.d_2("index_HabitSort_habitTypeID", false, Arrays.asList("habitTypeID"), Arrays.asList("ASC")));
                t6.a_2 _infoHabitSort = new t6.a_2("HabitSort", _columnsHabitSort, _foreignKeysHabitSort, _indicesHabitSort);
                t6.a_2 _existingHabitSort = t6.a_2.a(database, "HabitSort");
                if (!_infoHabitSort.equals(_existingHabitSort)) {
                    return new p_2.b_2(false, TextFormat.concat("HabitSort(life.enerjoy.alarm.routine.db.RoomHabitSort).\n Expected:\n", _infoHabitSort, "\n Found:\n", _existingHabitSort));
                }
                return new p_2.b_2(true, null);
            }
        }, "9ce20eda61002aa883a92b342b68ba36", "74b8dfb7a45e66d7c13e89cfa7495232");
        v6.b_2.b_3.a_2 _argBuilder = v6.b_2.b_3.a(configuration.a);
        _argBuilder.b = configuration.b;
        _argBuilder.c = _openCallback;
        v6.b_2.b_3 _argswConfig = _argBuilder.a();
        return configuration.c.a(_argswConfig);
    }

    @Override
    public final i_2 g() {
        HashMap<String, Set<String>> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        // These names must match the tables created above; no shadow or view tables are declared.
        return new i_2(this, _shadowTablesMap, _viewTables, "HabitTypeList", "HabitCheckList", "HabitList", "HabitRecord", "HabitSort");
    }

    @Override
    public final void d() {
        a();
        v6.a_2 _connection = j().r0();
        try {
            c();
            // Deferring foreign-key checks to commit lets the DELETEs run in any order without
            // tripping the HabitList references from HabitCheckList and HabitRecord.
            _connection.m("PRAGMA defer_foreign_keys = TRUE");
            _connection.m("DELETE FROM `HabitTypeList`");
            _connection.m("DELETE FROM `HabitCheckList`");
            _connection.m("DELETE FROM `HabitRecord`");
            // HabitList is cleared after its two child tables, HabitCheckList and HabitRecord.
            _connection.m("DELETE FROM `HabitList`");
            _connection.m("DELETE FROM `HabitSort`");
            r();
        } finally {
            n();
            // Closes the cursor returned by the checkpoint so it does not stay open.
            _connection.c("PRAGMA wal_checkpoint(FULL)").close();
            if (!_connection.z0()) {
                _connection.m("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // HabitDao is registered with an empty converter list.
        _typeConvertersMap.put(HabitDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<Object>> k() {
        // Empty set: no auto-migration specs are declared.
        HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List i(LinkedHashMap autoMigrationSpecsMap) {
        // Empty list: no auto migrations are declared.
        List<s6.a_2> _autoMigrations = Arrays.asList(new s6.a_2[0]);
        return _autoMigrations;
    }

    @Override
    public final HabitDao habitDao() {
        // Double-checked lazy creation; the field is volatile so a thread skipping the lock never
        // sees a partly built DAO, and at most one HabitDaoImpl is ever assigned.
        if (this._habitDao != null) {
            return this._habitDao;
        }
        synchronized (this) {
            if (this._habitDao == null) {
                this._habitDao = new HabitDaoImpl(this);
            }
        }
        return this._habitDao;
    }
}
