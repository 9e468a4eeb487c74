/*
 * Wraps a RoomDatabase and builds one EntityInsertionAdapter from a fixed integer at construction.
 */
package dao

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

public class RoomDaoHolderC (
  public val database: RoomDatabase,
) {
  public val queryCache: EntityInsertionAdapter = EntityInsertionAdapter(17)
}
