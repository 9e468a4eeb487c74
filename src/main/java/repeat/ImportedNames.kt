package repeat

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias SublistEntry = alarm.schedule.repeat.SubtaskRef
