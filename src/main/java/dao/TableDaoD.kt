/*
 * Keeps the given Room database and an EntityInsertionAdapter created with argument 12.
 */
package dao

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

class TableDaoD(val __db: RoomDatabase) {
    val insertionAdapter: EntityInsertionAdapter = EntityInsertionAdapter(12)
}
