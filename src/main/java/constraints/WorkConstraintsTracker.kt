package constraints

/** WorkManager's constraint tracker: the controllers of each constraint kind. */
class WorkConstraintsTracker(val controllers: List<Any>)
