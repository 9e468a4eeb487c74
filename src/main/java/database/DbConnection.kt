package database

/** The androidx.sqlite connection and statement under the names the compiled code imports. */
typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias DbStatement = androidx.sqlite.SQLiteStatement
