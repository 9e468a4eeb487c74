package o4

/** Room's open delegate under the R8 name the compiled _Impl classes return. */
typealias u = androidx.room.RoomOpenDelegate
