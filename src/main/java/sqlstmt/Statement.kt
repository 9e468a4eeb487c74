package sqlstmt

/** A prepared SQL statement. */
typealias Statement = androidx.sqlite.SQLiteStatement
