package persistence

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias Database = androidx.room.RoomDatabase
