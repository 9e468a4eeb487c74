package sql

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Runs one SQL statement that returns no rows. */
fun SQLiteConnection.executeSql(sql: String) = execSQL(sql)
