/*
 * Declares the abstract database type, which exposes one HabitDao accessor.
 */
package life.enerjoy.alarm.db;

import c4.r_2;

import dao.HabitDao;

public abstract class AppDatabase extends r_2 {
    public abstract HabitDao getHabitDao();
}
