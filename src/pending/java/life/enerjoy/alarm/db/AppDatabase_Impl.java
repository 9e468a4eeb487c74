/*
 * Builds the SQLite setup for a database of five habit tables and hands out its HabitDao. Method g
 * assembles a callback object. Its a method holds the CREATE statements, b the DROP statements, d
 * the steps run on an open connection, and g a check of each table against an expected
 * description. Method g then hands that callback, with the context and database name, to
 * configuration.c to obtain the object it returns. Method f lists the same five table names, and
 * getHabitDao lazily creates one HabitDaoImpl per database instance. Table names, columns and
 * indices are spelled out in several places and must be changed together.
 */
package life.enerjoy.alarm.db;

import android.content.Context;

import c4.h_2;
import c4.s_2;

import dao.HabitDao;
import dao.HabitDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.j_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Marked volatile so that a thread reading it outside the lock in getHabitDao sees a fully
     * constructed HabitDaoImpl once another thread has assigned it.
     */
    public volatile HabitDaoImpl _habitDao;

    @Override
    public g4.c_2 g(c4.b_2 configuration) {
        // The first of the two trailing strings is the same value written into room_master_table
        // in method a; the two copies must stay identical.
        final s_2 _openCallback = new s_2(configuration, new s_2.a_2(1) {
            @Override
            public void b(h4.c_2 db) {
                // IF EXISTS lets each drop succeed even when that table was never created; SQLite
                // removes a table's indices along with the table.
                db.l("DROP TABLE IF EXISTS `HabitTypeList`");
                db.l("DROP TABLE IF EXISTS `HabitCheckList`");
                db.l("DROP TABLE IF EXISTS `HabitList`");
                db.l("DROP TABLE IF EXISTS `HabitRecord`");
                db.l("DROP TABLE IF EXISTS `HabitSort`");
                List _callbacks = AppDatabase_Impl.this.f;
                // The list may be null, so the loop runs only when it exists.
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void c(h4.c_2 db) {
                List _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                        j_2.f(db, "db");
                    }
                }
            }

            @Override
            public void d(h4.c_2 db) {
                // Stores the open connection on the instance before anything else runs against it.
                AppDatabase_Impl.this.a_5 = db;
                // SQLite leaves foreign key enforcement off on every new connection, so it is
                // switched on each time this runs; without it the FOREIGN KEY clauses on
                // HabitCheckList and HabitRecord are not checked.
                db.l("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.m(db);
                List _callbacks = AppDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void a(h4.c_2 db) {
                // IF NOT EXISTS makes each statement a no-op for a table that is already there,
                // leaving its rows alone. Every HabitTypeList column is NOT NULL, so an insert
                // must supply all five values.
                db.l("CREATE TABLE IF NOT EXISTS `HabitTypeList` (`habitTypeID` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `colorGroup` TEXT NOT NULL, PRIMARY KEY(`habitTypeID`))");
                // HabitCheckList may name HabitList before that table exists because SQLite
                // resolves foreign keys only when rows change. AUTOINCREMENT stops SQLite from
                // reusing the id of a deleted row. With foreign keys on, NO ACTION makes deleting
                // a still-referenced HabitList row fail rather than cascade.
                db.l("CREATE TABLE IF NOT EXISTS `HabitCheckList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitID` TEXT NOT NULL, `content` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Non-unique, so several checklist rows may share one habitID.
                db.l("CREATE INDEX IF NOT EXISTS `index_HabitCheckList_habitID` ON `HabitCheckList` (`habitID`)");
                db.l("CREATE TABLE IF NOT EXISTS `HabitList` (`habitID` TEXT NOT NULL, `habitTypeID` TEXT NOT NULL, `repeats` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isRemindOpen` INTEGER NOT NULL, `reminderTime` INTEGER NOT NULL, `isGoalOpen` INTEGER NOT NULL, `goalTarget` INTEGER NOT NULL, `goalUnit` TEXT NOT NULL, `checklistIDs` TEXT NOT NULL, `isFromConfig` INTEGER NOT NULL, `isStatisticsOpen` INTEGER NOT NULL, `tags` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `repeatUnit` TEXT NOT NULL, `intervalValue` INTEGER NOT NULL, `repeatValues` TEXT NOT NULL, `isHiddenDay` TEXT NOT NULL, `weight` INTEGER NOT NULL, PRIMARY KEY(`habitID`))");
                // Unique over (habitTypeID, createDate): two habits with habitTypeID T and
                // createDate 100 conflict, while T with 101 is accepted.
                db.l("CREATE UNIQUE INDEX IF NOT EXISTS `habitKey` ON `HabitList` (`habitTypeID`, `createDate`)");
                // The composite primary key allows one record per habit per day: habitID H on day
                // 5 can be stored once, and H must exist in HabitList while foreign keys are on.
                db.l("CREATE TABLE IF NOT EXISTS `HabitRecord` (`habitID` TEXT NOT NULL, `day` INTEGER NOT NULL, `isRecordGoalOpen` INTEGER NOT NULL, `recordGoalTarget` INTEGER NOT NULL, `recordGoalUnit` TEXT NOT NULL, `recordGoalProgress` INTEGER NOT NULL, `checklistFinishedIDs` TEXT NOT NULL, PRIMARY KEY(`habitID`, `day`), FOREIGN KEY(`habitID`) REFERENCES `HabitList`(`habitID`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Covers the same two columns as the primary key, so the same
                // one-per-habit-per-day rule applies.
                db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_HabitRecord_habitID_day` ON `HabitRecord` (`habitID`, `day`)");
                // No foreign key here, so the database does not tie habitTypeID to HabitTypeList
                // rows.
                db.l("CREATE TABLE IF NOT EXISTS `HabitSort` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `habitTypeID` TEXT NOT NULL)");
                // Non-unique; several HabitSort rows may hold the same habitTypeID.
                db.l("CREATE INDEX IF NOT EXISTS `index_HabitSort_habitTypeID` ON `HabitSort` (`habitTypeID`)");
                db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id means rerunning overwrites the single row
                // instead of adding another.
                db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ce20eda61002aa883a92b342b68ba36')");
            }

            @Override
            public void e() {

            }

            @Override
            public void f(h4.c_2 db) {
                i9.a_2.H(db);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public s_2.b_2 g(h4.c_2 db) {
                // Each column entry's first argument is the column's position in the PRIMARY KEY
                // of the CREATE statement (1 for habitTypeID, 0 for columns outside the key). The
                // final boolean is true exactly for NOT NULL columns, so any change to the SQL in
                // method a needs the same change here.
                final HashMap<String, e4.a_2.a_3> _columnsHabitType = new HashMap<>(5);
                _columnsHabitType.put("habitTypeID", new e4.a_2.a_3(1, 1, "habitTypeID", "TEXT", null, true));
                _columnsHabitType.put("name", new e4.a_2.a_3(0, 1, "name", "TEXT", null, true));
                _columnsHabitType.put("description", new e4.a_2.a_3(0, 1, "description", "TEXT", null, true));
                _columnsHabitType.put("nameKey", new e4.a_2.a_3(0, 1, "nameKey", "TEXT", null, true));
                _columnsHabitType.put("colorGroup", new e4.a_2.a_3(0, 1, "colorGroup", "TEXT", null, true));
                // Empty sets mean no foreign keys and no indices are expected for HabitTypeList.
                final HashSet<e4.a_2.b_2> _foreignKeysHabitType = new HashSet<>(0);
                final HashSet<e4.a_2.d_2> _indicesHabitType = new HashSet<>(0);
                final e4.a_2 _infoHabitType = new e4.a_2("HabitTypeList", _columnsHabitType, _foreignKeysHabitType, _indicesHabitType);
                final e4.a_2 _existingHabitType = e4.a_2.a(db, "HabitTypeList");
                // The first mismatch ends the check, returning a false flag and a message that
                // names the table and its class, followed by the Expected and Found descriptions.
                // For example, a differing HabitList returns before HabitRecord and HabitSort are
                // examined.
                if (!_infoHabitType.equals(_existingHabitType)) {
                    return new s_2.b_2("HabitTypeList(life.enerjoy.alarm.db.RoomHabitType).\n"
                            + " Expected:\n" + _infoHabitType + "\n"
                            + " Found:\n" + _existingHabitType, false);
                }
                final HashMap<String, e4.a_2.a_3> _columnsHabitCheckList = new HashMap<>(4);
                // id carries false in its last argument because its clause, INTEGER PRIMARY KEY
                // AUTOINCREMENT, has no NOT NULL.
                _columnsHabitCheckList.put("id", new e4.a_2.a_3(1, 1, "id", "INTEGER", null, false));
                _columnsHabitCheckList.put("habitID", new e4.a_2.a_3(0, 1, "habitID", "TEXT", null, true));
                _columnsHabitCheckList.put("content", new e4.a_2.a_3(0, 1, "content", "TEXT", null, true));
                _columnsHabitCheckList.put("isDeleted", new e4.a_2.a_3(0, 1, "isDeleted", "INTEGER", null, true));
                final HashSet<e4.a_2.b_2> _foreignKeysHabitCheckList = new HashSet<>(1);
                // Mirrors the FOREIGN KEY clause in method a: HabitList as parent, NO ACTION for
                // update and delete, and habitID mapped to habitID.
                _foreignKeysHabitCheckList.add(new e4.a_2.b_2("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                final HashSet<e4.a_2.d_2> _indicesHabitCheckList = new HashSet<>(1);
                // The false flag matches the plain CREATE INDEX, with one ASC entry for its single
                // column.
                _indicesHabitCheckList.add(new e4.a_2.d_2("index_HabitCheckList_habitID", false, Arrays.asList("habitID"), Arrays.asList("ASC")));
                final e4.a_2 _infoHabitCheckList = new e4.a_2("HabitCheckList", _columnsHabitCheckList, _foreignKeysHabitCheckList, _indicesHabitCheckList);
                final e4.a_2 _existingHabitCheckList = e4.a_2.a(db, "HabitCheckList");
                if (!_infoHabitCheckList.equals(_existingHabitCheckList)) {
                    return new s_2.b_2("HabitCheckList(life.enerjoy.alarm.db.RoomHabitCheckList).\n"
                            + " Expected:\n" + _infoHabitCheckList + "\n"
                            + " Found:\n" + _existingHabitCheckList, false);
                }
                // Sized for the 20 columns of the HabitList CREATE statement; each entry below
                // must match that statement's name, type and NOT NULL.
                final HashMap<String, e4.a_2.a_3> _columnsHabitList = new HashMap<>(20);
                _columnsHabitList.put("habitID", new e4.a_2.a_3(1, 1, "habitID", "TEXT", null, true));
                _columnsHabitList.put("habitTypeID", new e4.a_2.a_3(0, 1, "habitTypeID", "TEXT", null, true));
                _columnsHabitList.put("repeats", new e4.a_2.a_3(0, 1, "repeats", "INTEGER", null, true));
                _columnsHabitList.put("isActive", new e4.a_2.a_3(0, 1, "isActive", "INTEGER", null, true));
                _columnsHabitList.put("isRemindOpen", new e4.a_2.a_3(0, 1, "isRemindOpen", "INTEGER", null, true));
                _columnsHabitList.put("reminderTime", new e4.a_2.a_3(0, 1, "reminderTime", "INTEGER", null, true));
                _columnsHabitList.put("isGoalOpen", new e4.a_2.a_3(0, 1, "isGoalOpen", "INTEGER", null, true));
                _columnsHabitList.put("goalTarget", new e4.a_2.a_3(0, 1, "goalTarget", "INTEGER", null, true));
                _columnsHabitList.put("goalUnit", new e4.a_2.a_3(0, 1, "goalUnit", "TEXT", null, true));
                _columnsHabitList.put("checklistIDs", new e4.a_2.a_3(0, 1, "checklistIDs", "TEXT", null, true));
                _columnsHabitList.put("isFromConfig", new e4.a_2.a_3(0, 1, "isFromConfig", "INTEGER", null, true));
                _columnsHabitList.put("isStatisticsOpen", new e4.a_2.a_3(0, 1, "isStatisticsOpen", "INTEGER", null, true));
                _columnsHabitList.put("tags", new e4.a_2.a_3(0, 1, "tags", "TEXT", null, true));
                _columnsHabitList.put("createDate", new e4.a_2.a_3(0, 1, "createDate", "INTEGER", null, true));
                _columnsHabitList.put("endDate", new e4.a_2.a_3(0, 1, "endDate", "INTEGER", null, true));
                _columnsHabitList.put("repeatUnit", new e4.a_2.a_3(0, 1, "repeatUnit", "TEXT", null, true));
                _columnsHabitList.put("intervalValue", new e4.a_2.a_3(0, 1, "intervalValue", "INTEGER", null, true));
                _columnsHabitList.put("repeatValues", new e4.a_2.a_3(0, 1, "repeatValues", "TEXT", null, true));
                _columnsHabitList.put("isHiddenDay", new e4.a_2.a_3(0, 1, "isHiddenDay", "TEXT", null, true));
                _columnsHabitList.put("weight", new e4.a_2.a_3(0, 1, "weight", "INTEGER", null, true));
                final HashSet<e4.a_2.b_2> _foreignKeysHabitList = new HashSet<>(0);
                final HashSet<e4.a_2.d_2> _indicesHabitList = new HashSet<>(1);
                // true matches CREATE UNIQUE INDEX habitKey, with one ASC entry for each of its
                // two columns in key order.
                _indicesHabitList.add(new e4.a_2.d_2("habitKey", true, Arrays.asList("habitTypeID", "createDate"), Arrays.asList("ASC", "ASC")));
                final e4.a_2 _infoHabitList = new e4.a_2("HabitList", _columnsHabitList, _foreignKeysHabitList, _indicesHabitList);
                final e4.a_2 _existingHabitList = e4.a_2.a(db, "HabitList");
                if (!_infoHabitList.equals(_existingHabitList)) {
                    return new s_2.b_2("HabitList(life.enerjoy.alarm.db.RoomHabit).\n"
                            + " Expected:\n" + _infoHabitList + "\n"
                            + " Found:\n" + _existingHabitList, false);
                }
                final HashMap<String, e4.a_2.a_3> _columnsHabitRecord = new HashMap<>(7);
                _columnsHabitRecord.put("habitID", new e4.a_2.a_3(1, 1, "habitID", "TEXT", null, true));
                // day takes position 2 because it is the second column of PRIMARY KEY(habitID,
                // day); swapping the 1 and 2 would describe the key in the opposite order.
                _columnsHabitRecord.put("day", new e4.a_2.a_3(2, 1, "day", "INTEGER", null, true));
                _columnsHabitRecord.put("isRecordGoalOpen", new e4.a_2.a_3(0, 1, "isRecordGoalOpen", "INTEGER", null, true));
                _columnsHabitRecord.put("recordGoalTarget", new e4.a_2.a_3(0, 1, "recordGoalTarget", "INTEGER", null, true));
                _columnsHabitRecord.put("recordGoalUnit", new e4.a_2.a_3(0, 1, "recordGoalUnit", "TEXT", null, true));
                _columnsHabitRecord.put("recordGoalProgress", new e4.a_2.a_3(0, 1, "recordGoalProgress", "INTEGER", null, true));
                _columnsHabitRecord.put("checklistFinishedIDs", new e4.a_2.a_3(0, 1, "checklistFinishedIDs", "TEXT", null, true));
                final HashSet<e4.a_2.b_2> _foreignKeysHabitRecord = new HashSet<>(1);
                _foreignKeysHabitRecord.add(new e4.a_2.b_2("HabitList", "NO ACTION", "NO ACTION", Arrays.asList("habitID"), Arrays.asList("habitID")));
                final HashSet<e4.a_2.d_2> _indicesHabitRecord = new HashSet<>(1);
                // true matches the UNIQUE index in method a over habitID then day.
                _indicesHabitRecord.add(new e4.a_2.d_2("index_HabitRecord_habitID_day", true, Arrays.asList("habitID", "day"), Arrays.asList("ASC", "ASC")));
                final e4.a_2 _infoHabitRecord = new e4.a_2("HabitRecord", _columnsHabitRecord, _foreignKeysHabitRecord, _indicesHabitRecord);
                final e4.a_2 _existingHabitRecord = e4.a_2.a(db, "HabitRecord");
                if (!_infoHabitRecord.equals(_existingHabitRecord)) {
                    return new s_2.b_2("HabitRecord(life.enerjoy.alarm.db.RoomHabitRecord).\n"
                            + " Expected:\n" + _infoHabitRecord + "\n"
                            + " Found:\n" + _existingHabitRecord, false);
                }
                final HashMap<String, e4.a_2.a_3> _columnsHabitSort = new HashMap<>(2);
                // As in HabitCheckList, the AUTOINCREMENT id is the only column not flagged NOT
                // NULL.
                _columnsHabitSort.put("id", new e4.a_2.a_3(1, 1, "id", "INTEGER", null, false));
                _columnsHabitSort.put("habitTypeID", new e4.a_2.a_3(0, 1, "habitTypeID", "TEXT", null, true));
                final HashSet<e4.a_2.b_2> _foreignKeysHabitSort = new HashSet<>(0);
                final HashSet<e4.a_2.d_2> _indicesHabitSort = new HashSet<>(1);
                _indicesHabitSort.add(new e4.a_2.d_2("index_HabitSort_habitTypeID", false, Arrays.asList("habitTypeID"), Arrays.asList("ASC")));
                final e4.a_2 _infoHabitSort = new e4.a_2("HabitSort", _columnsHabitSort, _foreignKeysHabitSort, _indicesHabitSort);
                final e4.a_2 _existingHabitSort = e4.a_2.a(db, "HabitSort");
                if (!_infoHabitSort.equals(_existingHabitSort)) {
                    return new s_2.b_2("HabitSort(life.enerjoy.alarm.db.RoomHabitSort).\n"
                            + " Expected:\n" + _infoHabitSort + "\n"
                            + " Found:\n" + _existingHabitSort, false);
                }
                // Reached only when all five tables matched; the null message and true flag report
                // success.
                return new s_2.b_2(null, true);
            }
        }, "9ce20eda61002aa883a92b342b68ba36", "74b8dfb7a45e66d7c13e89cfa7495232");
        final Context _context = configuration.a;
        final String _name = configuration.b;
        // The context is checked before the helper configuration is built, so a missing context
        // fails here with IllegalArgumentException.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Bundles the context, the database name and the callback built above; configuration.c
        // turns it into the returned object.
        final g4.c_2.b_2 _sqliteConfig = new g4.c_2.b_2(_context, _name, _openCallback);
        final g4.c_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public h_2 f() {
        // Both maps are empty, declaring no shadow tables and no views. The five names passed
        // after them must match the tables created in method a.
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, "HabitTypeList", "HabitCheckList",
                "HabitList", "HabitRecord", "HabitSort");
    }

    @Override
    public Set<Class<Object>> j() {
        // Returns a fresh empty set on each call.
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // HabitDao is registered with an empty list, so no classes are associated with it.
        _typeConvertersMap.put(HabitDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public List h(LinkedHashMap autoMigrationSpecs) {
        // The argument is ignored and an empty list is returned.
        return Arrays.asList();
    }

    // Lazily creates the DAO once, with double-checked locking.
    @Override
    public HabitDao getHabitDao() {
        // Fast path: once the field is set, it is returned without taking the lock.
        if (_habitDao != null) {
            return _habitDao;
        } else {
            synchronized(this) {
                // Checked again under the lock because another thread may have created the DAO
                // between the first check and acquiring the lock; without this, two instances
                // could be made.
                if(_habitDao == null) {
                    _habitDao = new HabitDaoImpl(this);
                }
                return _habitDao;
            }
        }
    }
}
