package app.habit.filter;

import life.enerjoy.alarm.schedule.db.RoomHabit;

public abstract class HabitFilter {
    public abstract int getCount();

    public abstract boolean matches(RoomHabit roomHabit);
}
