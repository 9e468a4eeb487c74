package dao

import app.db.insertion.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Pairs the database with its own adapter built with argument 16.
 */
public class RoomDaoHolderB (
  public val database: RoomDatabase,
) {
  public val queryCache: EntityInsertionAdapter = EntityInsertionAdapter(16)
}
