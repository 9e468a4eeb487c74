/*
 * Room database for push schedules, exposing one DAO accessor implemented by PushDataBase_Impl.
 */
package life.enerjoy.push.db

import p4.ShortNamedRoomDatabase
import data.room.RoomDaoHolder
import androidx.room.RoomDatabase

abstract class PushDataBase: ShortNamedRoomDatabase() {
    abstract fun pushDao(): RoomDaoHolder
}
