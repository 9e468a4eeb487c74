package dao

import app.db.insertion.EntityInsertionAdapter
import androidx.room.RoomDatabase

/**
 * Pairs the database with its own adapter built with argument 15.
 */
public class RoomDaoHolderA (
  public val database: RoomDatabase,
) {
  public val queryCache: EntityInsertionAdapter = EntityInsertionAdapter(15)
}
