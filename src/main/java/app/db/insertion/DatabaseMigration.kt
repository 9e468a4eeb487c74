/*
 * Upgrades the app's Room schema from startVersion to endVersion, but the SQL that runs is picked
 * only by step, never by the two version numbers. Steps 0 to 13 each have their own block. Any
 * other step value runs the last block, which adds goal columns to TaskList and TaskRecord. Some
 * steps rely on earlier ones: step 7 alters the table that step 6 rebuilds, and step 10 alters
 * tables that step 9 creates, so a database has to pass through the earlier step first.
 */
package app.db.insertion

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

// Each step holds the schema changes of one version upgrade.
class DatabaseMigration(
    startVersion: Int,
    endVersion: Int,
    val step: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        when (step) {
            0 -> {
                // SQLite's ALTER TABLE cannot change a column's constraints or primary key, so the
                // table is rebuilt instead: a new table is created with the wanted definition,
                // filled, and swapped in. Only the five listed columns are copied; any other
                // column of the old table is lost.
                database.execSQL(
                    "CREATE TABLE ReflectionRecord_new (id TEXT PRIMARY KEY NOT NULL, contentId TEXT NOT NULL, content TEXT NOT NULL, date INTEGER NOT NULL, time INTEGER NOT NULL)",
                )
                database.execSQL(
                    "INSERT INTO ReflectionRecord_new (id, contentId, content, date, time) SELECT id, contentId, content, date, time FROM ReflectionRecord",
                )
                // The drop has to come after the copy, or the rows would be gone. It has to come
                // before the rename, because ReflectionRecord_new cannot take a name that is still
                // in use.
                database.execSQL("DROP TABLE ReflectionRecord")
                database.execSQL("ALTER TABLE ReflectionRecord_new RENAME TO ReflectionRecord")
            }
            1 -> {
                // SQLite refuses to add a NOT NULL column without a non-null default, and the
                // default also gives every existing row version 0.
                database.execSQL("ALTER TABLE ReflectionRecord ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
            }
            2 -> {
                // Existing rows have no value of their own, so each one gets the epoch timestamp
                // as dateGmt.
                database.execSQL("ALTER TABLE BrinoTorEvent ADD COLUMN dateGmt TEXT NOT NULL DEFAULT '1970-01-01T00:00:00Z'")
            }
            3 -> {
                database.execSQL("ALTER TABLE BrinoTorEvent ADD COLUMN formatVersion INTEGER NOT NULL DEFAULT 1")
            }
            4 -> {
                // IF NOT EXISTS lets the step pass when the table is already there instead of
                // failing the upgrade; a table that already exists keeps its old definition.
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS ProcessRecordAction (
                            action_id INTEGER PRIMARY KEY AUTOINCREMENT,
                            process_id INTEGER NOT NULL,
                            action_type INTEGER NOT NULL,
                            data TEXT NOT NULL,
                            day INTEGER NOT NULL
                        )
                    """.trimIndent(),
                )
                database.execSQL(
                    """
                        CREATE TABLE IF NOT EXISTS ProcessRuleAction (
                            action_id INTEGER PRIMARY KEY AUTOINCREMENT,
                            process_id INTEGER NOT NULL,
                            action_type INTEGER NOT NULL,
                            data TEXT NOT NULL
                        )
                    """.trimIndent(),
                )
            }
            5 -> {
                // Without IF EXISTS this throws when issue_et_metas is absent, so the step
                // requires the table to be present; its rows are discarded.
                database.execSQL("DROP TABLE issue_et_metas")
            }
            // This is the same rebuild as step 0, now for RalvoRa. Copy, then drop, then
            // rename. Step 7 then adds version to the rebuilt table.
            6 -> {
                database.execSQL("CREATE TABLE RalvoRa_new (id TEXT PRIMARY KEY NOT NULL, type TEXT NOT NULL, description TEXT NOT NULL, feeling TEXT NOT NULL, reason TEXT NOT NULL, date INTEGER NOT NULL, time INTEGER NOT NULL)")
                database.execSQL("INSERT INTO RalvoRa_new (id, type, description, feeling, reason, date, time) SELECT id, type, description, feeling, reason, date, time FROM RalvoRa")
                database.execSQL("DROP TABLE RalvoRa")
                database.execSQL("ALTER TABLE RalvoRa_new RENAME TO RalvoRa")
            }
            7 -> {
                database.execSQL("ALTER TABLE RalvoRa ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
            }
            8 -> {
                // The \n sequences are only whitespace to SQLite. The ALTERs give every existing
                // TaskList and TaskRecord row version 0.
                database.execSQL("CREATE TABLE IF NOT EXISTS Action (\n    action_id INTEGER PRIMARY KEY AUTOINCREMENT,\n    action_type TEXT NOT NULL,\n    related_id TEXT NOT NULL,\n    operation_type INTEGER NOT NULL,\n    action_data TEXT NOT NULL,\n    version INTEGER NOT NULL,\n    delete_all INTEGER NOT NULL\n)")
                database.execSQL("CREATE TABLE IF NOT EXISTS TaskTag (\n    type TEXT NOT NULL,\n    value TEXT NOT NULL,\n    version INTEGER NOT NULL,\n    PRIMARY KEY (type, value)\n)")
                database.execSQL("ALTER TABLE TaskList ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN version INTEGER NOT NULL DEFAULT 0")
            }
            9 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS painter_drawn (\n    board_id TEXT NOT NULL,\n    color INTEGER NOT NULL,\n    idx INTEGER NOT NULL,\n    PRIMARY KEY (board_id, idx, color)\n)")
                database.execSQL("CREATE TABLE IF NOT EXISTS QuestClaimRecord (\n    quest_id TEXT NOT NULL,\n    quest_day INTEGER NOT NULL,\n    claim_status INTEGER NOT NULL,\n    diamond_count INTEGER NOT NULL,\n    version INTEGER NOT NULL,\n    PRIMARY KEY (quest_id, quest_day)\n)")
                database.execSQL("CREATE TABLE IF NOT EXISTS RedemptionRecord (\n    resource_id TEXT NOT NULL,\n    resource_type TEXT NOT NULL,\n    redemption_diamond_cost INTEGER NOT NULL,\n    redemption_day INTEGER NOT NULL,\n    version INTEGER NOT NULL,\n    PRIMARY KEY (resource_id, resource_type)\n)")
            }
            10 -> {
                database.execSQL("CREATE TABLE IF NOT EXISTS CurrencyRecord (\n    asset_id TEXT NOT NULL,\n    asset_type TEXT NOT NULL,\n    activity_name TEXT NOT NULL,\n    value INTEGER NOT NULL,\n    version INTEGER NOT NULL,\n    PRIMARY KEY (asset_id, asset_type)\n)")
                // created_at alone is the primary key, so two LotteryRecord rows with the same
                // created_at value cannot both be stored.
                database.execSQL("CREATE TABLE IF NOT EXISTS LotteryRecord (\n    reward_type TEXT NOT NULL,\n    count INTEGER NOT NULL,\n    status INTEGER NOT NULL,\n    created_at INTEGER NOT NULL,\n    PRIMARY KEY (created_at)\n)")
                // These ALTERs need the QuestClaimRecord and RedemptionRecord tables from step 9,
                // and they label every existing row 'diamond'.
                database.execSQL("ALTER TABLE QuestClaimRecord ADD COLUMN reward_type TEXT NOT NULL DEFAULT 'diamond'")
                database.execSQL("ALTER TABLE RedemptionRecord ADD COLUMN asset_type TEXT NOT NULL DEFAULT 'diamond'")
            }
            11 -> {
                database.execSQL("ALTER TABLE TaskReminder ADD COLUMN isAdsorption INTEGER NOT NULL DEFAULT 0")
            }
            12 -> {
                // A TimerRecord row is identified by the pair start_time and record_start_time;
                // day, duration and the other columns may repeat.
                database.execSQL("CREATE TABLE IF NOT EXISTS TimerRecord (\n    day INTEGER NOT NULL,\n    start_time INTEGER NOT NULL,\n    record_start_time INTEGER NOT NULL,\n    duration INTEGER NOT NULL,\n    target INTEGER NOT NULL,\n    type TEXT NOT NULL,\n    tag TEXT NOT NULL,\n    version INTEGER NOT NULL,\n    PRIMARY KEY (start_time, record_start_time)\n)")
                database.execSQL("CREATE TABLE IF NOT EXISTS TimerTag (\n    tag TEXT NOT NULL,\n    version INTEGER NOT NULL,\n    add_time INTEGER NOT NULL,\n    PRIMARY KEY (tag)\n)")
            }
            13 -> {
                // Earlier CREATEs give version no default. Here Badge and Challenge default
                // version to 1, and awarded_at, current and the challenge_*_at columns to 0, so
                // inserts may leave those columns out.
                database.execSQL("CREATE TABLE IF NOT EXISTS Badge (\n    badge_id TEXT NOT NULL PRIMARY KEY,\n    version INTEGER NOT NULL DEFAULT 1,\n    challenge_id TEXT NOT NULL,\n    name TEXT NOT NULL,\n    awarded_at INTEGER NOT NULL DEFAULT 0\n)")
                database.execSQL("CREATE TABLE IF NOT EXISTS Challenge (\n    challenge_id TEXT NOT NULL PRIMARY KEY,\n    version INTEGER NOT NULL DEFAULT 1,\n    name TEXT NOT NULL,\n    status TEXT NOT NULL,\n    current INTEGER NOT NULL DEFAULT 0,\n    challenge_joined_at INTEGER NOT NULL DEFAULT 0,\n    challenge_updated_at INTEGER NOT NULL DEFAULT 0,\n    challenge_completion_at INTEGER NOT NULL DEFAULT 0\n)")
            }
            else -> {
                // Reached by any step outside 0 to 13. The integer goal columns get NOT NULL
                // DEFAULT 0 so existing rows stay valid; the TEXT goal columns are nullable and
                // start as NULL.
                database.execSQL("ALTER TABLE TaskList ADD COLUMN goalSwitch INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TaskList ADD COLUMN goalType TEXT")
                database.execSQL("ALTER TABLE TaskList ADD COLUMN goalUnit TEXT")
                database.execSQL("ALTER TABLE TaskList ADD COLUMN goalTarget INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN goalUnit TEXT")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN goalTarget INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN goalProcess INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE TaskRecord ADD COLUMN goalType TEXT")
            }
        }
    }
}
