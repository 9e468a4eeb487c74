package Be

// Names the first-commit code imports from this package, as aliases of the classes they denote.

internal typealias DatabaseOpenDelegate = app.db.insertion.DatabaseOpenDelegate
