package sqlite

import androidx.sqlite.SQLiteStatement

// androidx.sqlite's bindLong for the Int values the compiled DAO code binds (bound as Long).

fun SQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())
