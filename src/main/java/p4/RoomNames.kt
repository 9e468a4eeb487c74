package p4

/** Room's database base class and invalidation tracker under the names the compiled code imports. */
typealias s_2 = androidx.room.RoomDatabase
typealias RoomDatabase = androidx.room.RoomDatabase
typealias f_2 = androidx.room.InvalidationTracker
typealias InvalidationTracker = androidx.room.InvalidationTracker
