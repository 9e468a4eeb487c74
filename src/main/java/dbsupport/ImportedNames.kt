package dbsupport

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
