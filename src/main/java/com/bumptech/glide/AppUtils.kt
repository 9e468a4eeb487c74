package com.bumptech.glide

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

/** R8-merged static helpers (not a Glide API): Room's database builder. */
object AppUtils {
    @JvmStatic
    fun <T : RoomDatabase> buildDatabase(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> =
        Room.databaseBuilder(context, klass, name)
}
