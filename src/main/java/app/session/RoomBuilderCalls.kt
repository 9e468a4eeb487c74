package app.session

import androidx.room.RoomDatabase

// Members of Room's database builder under the names SwitchTask (kind 26) uses.

/** allowMainThreadQueries: true lets the database be queried on the main thread. */
internal var RoomDatabase.Builder<*>.i: Boolean
    get() = RoomDatabase.Builder::class.java.getDeclaredField("allowMainThreadQueries")
        .apply { isAccessible = true }.getBoolean(this)
    set(value) {
        if (value) allowMainThreadQueries()
    }

/** build() */
internal fun <T : RoomDatabase> RoomDatabase.Builder<T>.b(): T = build()
