/*
 * Binds habit, tag and process entities into SQLite insert statements for one of five tables,
 * chosen by kind. y supplies the INSERT OR REPLACE text, and u fills its ? slots from an entity of
 * the matching type. Both methods must therefore branch on kind the same way and bind exactly as
 * many values, in the same column order, as the query lists. Passing an entity whose type does not
 * match kind makes the cast in u throw.
 */
package app.habit3

import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomTag
import androidx.sqlite.SQLiteStatement
import sqlite.bindLong
import app.db.insertion.RoomInsertAdapter

// kind selects the table: 0 TaskTag, 1 TaskRecord, 2 ProcessRecord, 3 ProcessRule, otherwise ProcessTargetRecord
class TaskEntityInsertAdapter(val kind: Int) : RoomInsertAdapter() {
    // Binds the entity's columns in the order of the insert query
    override fun u(statement: SQLiteStatement, entity: Any?) {
        // Each branch casts entity to a non-null type, so a null entity throws as well as a
        // mismatched one.
        when (kind) {
            0 -> {
                val t = entity as RoomTag
                // Parameter indexes start at 1, as SQLite's do, and follow the column list in y:
                // type, value, version.
                statement.bindText(1, t.type)
                statement.bindText(2, t.value)
                statement.bindLong(3, t.version)
            }
            1 -> {
                val r = entity as RoomHabitRecord
                // Field names differ from column names here: statusCode fills status, subtaskIDs
                // fills sublistIDs, cycleTarget fills target and cycleProgress fills progress.
                // They are matched only by position in the query.
                statement.bindLong(1, r.habitID)
                statement.bindText(2, r.habitTypeID)
                statement.bindLong(3, r.day.toLong())
                statement.bindLong(4, r.statusCode.toLong())
                statement.bindText(5, r.sublistFinishedIDs)
                statement.bindText(6, r.subtaskIDs)
                statement.bindLong(7, r.startTime)
                statement.bindLong(8, r.duration)
                statement.bindLong(9, r.cycleTarget.toLong())
                statement.bindLong(10, r.cycleProgress.toLong())
                statement.bindLong(11, r.updateTime)
                statement.bindLong(12, r.version)
                val goalUnit = r.goalUnit
                // goalUnit and goalType are nullable and become SQL NULL through bindNull. The
                // other text fields always go through bindText.
                if (goalUnit == null) statement.bindNull(13) else statement.bindText(13, goalUnit)
                statement.bindLong(14, r.goalTarget.toLong())
                statement.bindLong(15, r.goalProcess.toLong())
                val goalType = r.goalType
                if (goalType == null) statement.bindNull(16) else statement.bindText(16, goalType)
            }
            2 -> {
                val r = entity as RoomProcessRecord
                // The entity's id fills process_id, the first column of ProcessRecord's insert.
                statement.bindLong(1, r.id)
                statement.bindLong(2, r.day.toLong())
                statement.bindLong(3, r.recordTime)
                statement.bindLong(4, r.progress.toLong())
            }
            3 -> {
                val r = entity as RoomProcessRule
                statement.bindLong(1, r.id)
                statement.bindText(2, r.name)
                statement.bindText(3, r.icon)
                statement.bindText(4, r.color)
                statement.bindLong(5, r.weight.toLong())
                statement.bindLong(6, r.target.toLong())
                statement.bindLong(7, r.startDate.toLong())
                statement.bindLong(8, r.endDate.toLong())
                statement.bindLong(9, r.startTime.toLong())
                statement.bindLong(10, r.duration.toLong())
                statement.bindLong(11, r.interval.toLong())
                // The Boolean reminder is stored as an integer: 1 for true, 0 for false.
                statement.bindLong(12, if (r.reminder) 1 else 0)
                statement.bindText(13, r.repeatRule)
                statement.bindText(14, r.exInfo)
                statement.bindText(15, r.processType)
                val createdAt = r.createdAt
                // createdAt is the only nullable field of a ProcessRule, and a null leaves
                // created_at NULL.
                if (createdAt == null) statement.bindNull(16) else statement.bindLong(16, createdAt)
            }
            else -> {
                // Any kind other than 0 to 3 lands here, so kind 9, for example, also expects a
                // RoomProcessTargetRecord.
                val r = entity as RoomProcessTargetRecord
                statement.bindLong(1, r.id)
                statement.bindLong(2, r.day.toLong())
                statement.bindLong(3, r.target)
            }
        }
    }

    // Insert query for the selected table
    override fun y(): String = when (kind) {
        // With INSERT OR REPLACE, a row that conflicts on a unique or primary key makes SQLite
        // delete the old row and insert this one instead of failing.
        0 -> "INSERT OR REPLACE INTO `TaskTag` (`type`,`value`,`version`) VALUES (?,?,?)"
        // This query has sixteen columns and sixteen ? marks, matching kind 1's sixteen binds in
        // u. Adding a column means changing both places.
        1 -> "INSERT OR REPLACE INTO `TaskRecord` (`habitID`,`habitTypeID`,`day`,`status`,`sublistFinishedIDs`,`sublistIDs`,`startTime`,`duration`,`target`,`progress`,`updateTime`,`version`,`goalUnit`,`goalTarget`,`goalProcess`,`goalType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        2 -> "INSERT OR REPLACE INTO `ProcessRecord` (`process_id`,`day`,`record_time`,`progress`) VALUES (?,?,?,?)"
        // This query also has sixteen placeholders, matching kind 3's binds through created_at.
        3 -> "INSERT OR REPLACE INTO `ProcessRule` (`process_id`,`name`,`icon`,`color`,`weight`,`target`,`start_date`,`end_date`,`start_time`,`duration`,`interval`,`reminder`,`repeat_rule`,`ex_info`,`process_type`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `ProcessTargetRecord` (`process_id`,`day`,`target`) VALUES (?,?,?)"
    }
}
