package app.sqlite

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias SqlConnection = androidx.sqlite.SQLiteConnection
typealias SqlStatement = androidx.sqlite.SQLiteStatement
