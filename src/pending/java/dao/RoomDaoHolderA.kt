package dao

import Be.EntityInsertionAdapter
import p4.RoomDatabase

/**
 * Pairs the database with its own adapter built with argument 15.
 */
public class RoomDaoHolderA (
  public val database: RoomDatabase,
) {
  public val queryCache: EntityInsertionAdapter = EntityInsertionAdapter(15)
}
