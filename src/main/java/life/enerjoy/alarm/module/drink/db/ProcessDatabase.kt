package life.enerjoy.alarm.module.drink.db

import app.drink.process.ProcessDao
import androidx.room.RoomDatabase

abstract class ProcessDatabase: RoomDatabase() {
    /**
     * Implemented by ProcessDatabase_Impl, which hands out one lazily built DAO.
     */
    abstract fun getProcessDao(): ProcessDao
}
