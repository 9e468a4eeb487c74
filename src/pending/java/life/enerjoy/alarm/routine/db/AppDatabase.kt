package life.enerjoy.alarm.routine.db

import habitdata.HabitDao
import r6.o_2

/**
 * Subclasses supply the HabitDao; callers reach habit data only through habitDao().
 */
abstract class AppDatabase : o_2() {
    abstract fun habitDao(): HabitDao
}
