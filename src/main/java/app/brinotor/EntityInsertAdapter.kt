package app.brinotor

import app.sqlite.SqlStatement
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.brinotor.core.BrinoTorEvent

/**
 * The kind chooses the entity layout. Kind 0 casts to BrinoTorEvent and any other kind to
 * RoomHabitRecord, so a mismatched entity throws.
 */
class EntityInsertAdapter(
    @JvmField val kind: Int,
) : com.bumptech.glide.c_2() {

    /**
     * Bind positions are 1-based and must match the placeholder order of the adapter's SQL.
     */
    override fun S(statement: SqlStatement, entity: Any) {
        when (kind) {
            0 -> {
                // Only the event id is bound.
                val event = entity as BrinoTorEvent
                statement.bindText(1, event.id)
                return
            }
            else -> {
                val record = entity as RoomHabitRecord
                val habitId = record.habitId
                statement.bindLong(1, habitId)
                statement.bindText(2, record.name)
                val date = record.date
                statement.bindLong(3, date)
                statement.bindLong(4, record.type)
                statement.bindText(5, record.icon)
                statement.bindText(6, record.color)
                statement.bindLong(7, record.goal)
                statement.bindLong(8, record.progress)
                statement.bindLong(9, record.repeatType)
                statement.bindLong(10, record.repeatInterval)
                statement.bindLong(11, record.createTime)
                statement.bindLong(12, record.updateTime)
                val note = record.note()
                // A null note is bound as SQL NULL explicitly instead of as text.
                if (note == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, note)
                }
                statement.bindLong(14, record.startTime())
                statement.bindLong(15, record.endTime())
                val extra = record.extra()
                // Same null handling as the note, at position 16.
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
