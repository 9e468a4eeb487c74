/*
 * Pairs a Room database with a single EntityInsertionAdapter, created once per holder with the
 * argument 8.
 */
package data.room

import app.db.insertion.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Data Access Object Holder.
 */
class RoomDaoHolder(val database: RoomDatabase) {
    val statementCache: EntityInsertionAdapter = EntityInsertionAdapter(8)
}
