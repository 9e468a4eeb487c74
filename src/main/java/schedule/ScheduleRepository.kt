package schedule

/** The habit store (the schedule database), as HabitSyncManager names it. */
typealias ScheduleRepository = app.habit3.HabitRoutineRepository
