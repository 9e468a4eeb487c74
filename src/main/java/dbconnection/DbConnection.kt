package dbconnection

/** The connection Room 2.8 hands to an open delegate. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
