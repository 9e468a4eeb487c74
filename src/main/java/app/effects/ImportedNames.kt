package app.effects

// Names the first-commit code uses from this package, as aliases of the classes they denote.

typealias DbConnection = androidx.sqlite.SQLiteConnection
