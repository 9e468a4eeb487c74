package schema

// Names the first-commit code imports from this package, as aliases of the classes they denote.

internal typealias HabitDataBaseOpenDelegate = app.db.insertion.DatabaseOpenDelegate
