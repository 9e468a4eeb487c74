package db

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias DbConnection = androidx.sqlite.SQLiteConnection
