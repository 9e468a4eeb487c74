package app.brinotor

import app.db.insertion.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import app.ui.callbacks.CaseDispatchLambda
import life.enerjoy.brinotor.core.BrinoTorEvent

public class TrackerDao(
    @JvmField val __db: RoomDatabase,
) {
    /**
     * Adapter kind 1 inserts BrinoTorEvent rows (OR ABORT).
     */
    @JvmField val insertAdapter: EntityInsertionAdapter = EntityInsertionAdapter(1)

    /**
     * Kind 0 binds only the event id, for the delete by id.
     */
    @JvmField val deleteAdapter: EntityInsertAdapter =
        EntityInsertAdapter(0)

    fun insertEvent(event: BrinoTorEvent) {
        performBlocking(__db, false, true, CaseDispatchLambda(25, this, event))
    }

    fun deleteEvents(vararg events: BrinoTorEvent) {
        performBlocking(__db, false, true, CaseDispatchLambda(24, this, events))
    }

    /**
     * Every stored event whose id is not in ids, the ones currently being uploaded.
     */
    fun getEventsExcept(ids: List<String>): List<BrinoTorEvent> {
        val sql = StringBuilder().run {
            append("SELECT * FROM BrinoTorEvent WHERE id NOT IN (")
            appendPlaceholders(this, ids.size)
            append(")")
            toString()
        }
        @Suppress("UNCHECKED_CAST")
        return performBlocking(__db, true, false, SqlQueryFunction1(0, sql, ArrayList(ids))) as List<BrinoTorEvent>
    }
}
