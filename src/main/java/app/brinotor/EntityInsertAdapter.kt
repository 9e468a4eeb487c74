package app.brinotor

import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.brinotor.core.BrinoTorEvent
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import sqlite.bindLong

/**
 * The kind chooses the entity layout. Kind 0 casts to BrinoTorEvent and any other kind to
 * RoomHabitRecord, so a mismatched entity throws.
 */
class EntityInsertAdapter(
    @JvmField val kind: Int,
) : EntityDeleteOrUpdateAdapter<Any>() {

    /**
     * Kind 0 deletes a BrinoTorEvent by id; any other kind updates a TaskRecord row, found by its
     * key habitID and day.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "DELETE FROM `BrinoTorEvent` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `TaskRecord` SET `habitID` = ?,`habitTypeID` = ?,`day` = ?,`status` = ?,`sublistFinishedIDs` = ?,`sublistIDs` = ?,`startTime` = ?,`duration` = ?,`target` = ?,`progress` = ?,`updateTime` = ?,`version` = ?,`goalUnit` = ?,`goalTarget` = ?,`goalProcess` = ?,`goalType` = ? WHERE `habitID` = ? AND `day` = ?"
    }

    /**
     * Bind positions are 1-based and must match the placeholder order of the adapter's SQL.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                // Only the event id is bound.
                val event = entity as BrinoTorEvent
                statement.bindText(1, event.id)
                return
            }
            else -> {
                val record = entity as RoomHabitRecord
                val habitId = record.habitID
                statement.bindLong(1, habitId)
                statement.bindText(2, record.habitTypeID)
                val date = record.day.toLong()
                statement.bindLong(3, date)
                statement.bindLong(4, record.statusCode.toLong())
                statement.bindText(5, record.sublistFinishedIDs)
                statement.bindText(6, record.subtaskIDs)
                statement.bindLong(7, record.startTime.toLong())
                statement.bindLong(8, record.duration.toLong())
                statement.bindLong(9, record.cycleTarget.toLong())
                statement.bindLong(10, record.cycleProgress.toLong())
                statement.bindLong(11, record.updateTime)
                statement.bindLong(12, record.version.toLong())
                val note = record.goalUnit
                // A null goalUnit is bound as SQL NULL explicitly instead of as text.
                if (note == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, note)
                }
                statement.bindLong(14, record.goalTarget.toLong())
                statement.bindLong(15, record.goalProcess.toLong())
                val extra = record.goalType
                // Same null handling for goalType, at position 16.
                if (extra == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, extra)
                }
                // Positions 17 and 18 repeat the key values.
                statement.bindLong(17, habitId)
                statement.bindLong(18, date)
                return
            }
        }
    }
}
