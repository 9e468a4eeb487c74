package dao

import app.db.insertion.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Pairs the database with its own adapter built with argument 17.
 */
public class RoomDaoHolderC (
  public val database: RoomDatabase,
) {
  public val queryCache: EntityInsertionAdapter = EntityInsertionAdapter(17)
}
