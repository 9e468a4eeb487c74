package tag

import androidx.room.RoomDatabase

/**
 * DAO of HabitDataBase's TaskTag table. The app reads and writes tags through the task DAO
 * (HabitDao), so this one runs no queries of its own.
 */
class TagDao(val database: RoomDatabase)
