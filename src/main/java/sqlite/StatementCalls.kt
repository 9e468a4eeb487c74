package sqlite

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// androidx.sqlite statement and connection calls under the names and argument types the compiled
// DAO code uses: bindString = bindText; Int values bind as Long; the one-letter names are R8's.

fun SQLiteStatement.bindString(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())

fun SQLiteStatement.s(index: Int, value: String) = bindText(index, value)

fun SQLiteStatement.b(index: Int, value: Long) = bindLong(index, value)

fun SQLiteStatement.b(index: Int, value: Int) = bindLong(index, value.toLong())

fun SQLiteStatement.c(index: Int) = bindNull(index)

fun SQLiteStatement.S(): Boolean = step()

fun SQLiteStatement.H(index: Int): String = getText(index)

fun SQLiteConnection.Z(sql: String): SQLiteStatement = prepare(sql)

fun androidx.sqlite.db.SupportSQLiteDatabase.execSql(sql: String) = execSQL(sql)


/** Inserts [entity] and returns its row id (Room's insertAndReturnId). */
fun <T : Any> androidx.room.EntityInsertAdapter<T>.insertReturningId(connection: SQLiteConnection, entity: T): Long =
    insertAndReturnId(connection, entity)
