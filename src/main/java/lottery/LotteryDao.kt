package lottery

import androidx.room.RoomDatabase

/**
 * DAO of HabitDataBase's LotteryRecord table; the app runs no queries on that table.
 */
class LotteryDao(val database: RoomDatabase)
