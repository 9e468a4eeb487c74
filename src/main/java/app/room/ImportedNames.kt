package app.room

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias RoomDb = androidx.room.RoomDatabase
