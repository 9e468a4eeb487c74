/*
 * Room database whose only DAO is AnonymityActionDao, implemented by ActionDataBase_Impl.
 */
package life.enerjoy.alarm.schedule.sync.db

import androidx.room.RoomDatabase
import app.dao.AnonymityActionDao

abstract class ActionDataBase : RoomDatabase() {
    abstract fun actionDao(): AnonymityActionDao
}
