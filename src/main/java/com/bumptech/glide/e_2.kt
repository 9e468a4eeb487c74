package com.bumptech.glide

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** Room's DBUtil functions under the short names the compiled DAO code calls: K = rows changed by the last statement. */
@Suppress("FunctionName")
object e_2 {
    @JvmStatic
    fun K(connection: SQLiteConnection): Int = getTotalChangedRows(connection)

    /** Room.databaseBuilder (R8 `E`). */
    @JvmStatic
    fun <T : RoomDatabase> E(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)

    /** Resumes [continuation] with [value] (R8 `a0`, used by the push server callbacks). */
    @JvmStatic
    fun a0(continuation: kotlin.coroutines.Continuation<Any?>, value: Any?) = continuation.resumeWith(Result.success(value))
}
