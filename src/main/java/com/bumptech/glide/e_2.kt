package com.bumptech.glide

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil functions under the short names the compiled DAO code calls: K = rows changed by the last statement. */
@Suppress("FunctionName")
object e_2 {
    @JvmStatic
    fun K(connection: SQLiteConnection): Int = getTotalChangedRows(connection)
}
