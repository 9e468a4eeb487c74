package app.storage

/** The SQLite driver the database opens its connections with (open(":memory:") for an in-memory one). */
typealias ChainAnchor = androidx.sqlite.SQLiteDriver
