/*
 * Keeps the given Room database and an EntityInsertionAdapter created with argument 14.
 */
package dao

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

class TableDaoF(val __db: RoomDatabase) {
    val insertionAdapter: EntityInsertionAdapter = EntityInsertionAdapter(14)
}
