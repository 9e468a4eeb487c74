/*
 * Declares the Room database contract, which exposes a single reflection DAO.
 */
package life.enerjoy.alarm.main.library.reflection.db

import androidx.room.RoomDatabase
import app.db.insertion.ReflectionDao

abstract class ReflectionDataBase : RoomDatabase() {
    abstract fun reflectionDao(): ReflectionDao
}
