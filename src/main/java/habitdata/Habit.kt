package habitdata

/** A habit template of the VIP config. */
typealias Habit = life.enerjoy.alarm.routine.data.configs.Habit
