package app.habit2

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias Habit2 = app.habit2.Habit
typealias HabitRecord = app.habit2.Record
