package database

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias AppDatabase = androidx.room.RoomDatabase
