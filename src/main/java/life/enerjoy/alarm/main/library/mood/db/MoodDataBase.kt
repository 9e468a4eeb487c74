/*
 * Room database whose single DAO accessor returns a RalvoRaDao.
 */
package life.enerjoy.alarm.main.library.mood.db

import androidx.room.RoomDatabase
import ralvora.RalvoRaDao

abstract class MoodDataBase : RoomDatabase() {
    abstract fun getMoodDao(): RalvoRaDao
}
