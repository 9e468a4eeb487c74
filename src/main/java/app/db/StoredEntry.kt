package app.db

/** A connection to the app's database (androidx.sqlite SQLiteConnection). */
typealias StoredEntry = androidx.sqlite.SQLiteConnection
