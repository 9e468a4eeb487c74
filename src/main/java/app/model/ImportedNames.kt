package app.model

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias ReminderTime = alarm.schedule.repeat.SubtaskRef
