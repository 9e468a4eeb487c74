package storage

/** A Room database builder. */
typealias DatabaseBuilder<T> = androidx.room.RoomDatabase.Builder<T>
