package app.brinotor

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

public class TrackerDao(
    @JvmField val __db: RoomDatabase,
) {
    /**
     * Adapter kind 1 is used for habit records.
     */
    @JvmField val __insertAdapterOfRoomHabitRecord: EntityInsertionAdapter = EntityInsertionAdapter(1)

    /**
     * Kind 0 binds only the event id.
     */
    @JvmField val __insertAdapterOfBrinoTorEvent: EntityInsertAdapter =
        EntityInsertAdapter(0)
}
