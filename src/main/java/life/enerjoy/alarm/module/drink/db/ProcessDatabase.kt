/*
 * Declares the database type whose only added member is the abstract getProcessDao accessor.
 */
package life.enerjoy.alarm.module.drink.db

import app.drink.process.ProcessDao
import p4.ShortNamedRoomDatabase
import androidx.room.RoomDatabase

abstract class ProcessDatabase: ShortNamedRoomDatabase() {
    abstract fun getProcessDao(): ProcessDao
}
