package z4

/** The androidx.sqlite connection and statement under the names the compiled code imports. */
typealias a_2 = androidx.sqlite.SQLiteConnection
typealias c_2 = androidx.sqlite.SQLiteStatement
typealias DbConnection = androidx.sqlite.SQLiteConnection
typealias DbStatement = androidx.sqlite.SQLiteStatement
