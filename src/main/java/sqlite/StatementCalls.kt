package sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// androidx.sqlite statement and connection calls under the names and argument types the compiled
// DAO code uses: bindString = bindText; Int values bind as Long.

fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())

fun androidx.sqlite.db.SupportSQLiteDatabase.execSql(sql: String) = execSQL(sql)
