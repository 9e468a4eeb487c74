package habit

import androidx.room.Room
import app.context.AppContext
import life.enerjoy.alarm.routine.db.AppDatabase
import life.enerjoy.alarm.routine.db.RoomHabit

/** The legacy routine.db habits' upkeep. */
object HabitManager {
    /** A habit whose end day (endDate, a day index; 0: none) has come is set inactive in routine.db. */
    fun handleExpiredHabit(habit: RoomHabit) {
        if (habit.endDate <= 0) return
        val room = Room.databaseBuilder(AppContext.get(), AppDatabase::class.java, "routine.db")
            .allowMainThreadQueries()
            .build()
        try {
            room.habitDao().deactivate(habit.habitID)
        } finally {
            room.close()
        }
    }
}
