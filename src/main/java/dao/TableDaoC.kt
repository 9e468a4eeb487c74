/*
 * Keeps the given Room database and an EntityInsertionAdapter created with argument 11.
 */
package dao

import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

class TableDaoC(val __db: RoomDatabase) {
    val insertionAdapter: EntityInsertionAdapter = EntityInsertionAdapter(11)
}
