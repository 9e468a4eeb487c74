package life.enerjoy.push.db

import p4.ShortNamedRoomDatabase as s_2
import data.room.RoomDaoHolder
import androidx.room.RoomDatabase

/**
 * Subclasses must supply pushDao; PushDataBase_Impl builds it lazily.
 */
abstract class PushDataBase: s_2() {
    abstract fun pushDao(): RoomDaoHolder
}
