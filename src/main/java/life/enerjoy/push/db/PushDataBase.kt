package life.enerjoy.push.db

import androidx.room.RoomDatabase
import data.room.RoomDaoHolder

/**
 * Subclasses must supply pushDao; PushDataBase_Impl builds it lazily.
 */
abstract class PushDataBase: RoomDatabase() {
    abstract fun pushDao(): RoomDaoHolder
}
