package routine

/** The habit and routine repository, as the routine settings code names it. */
typealias RoutineRepository = app.habit3.HabitRoutineRepository
