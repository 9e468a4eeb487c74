/*
 * Room database whose one exposed accessor returns the habit DAO.
 */
package life.enerjoy.alarm.routine.db

import androidx.room.RoomDatabase
import habit.HabitDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun habitDao(): HabitDao
}
