package data.room

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

/**
 * Data Access Object Holder.
 */
class RoomDaoHolder(val database: RoomDatabase) {
    /**
     * Each holder creates its own adapter, passing 8, and every use through this holder shares it.
     */
    val statementCache: EntityInsertionAdapter = EntityInsertionAdapter(8)
}
