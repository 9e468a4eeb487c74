/*
 * Abstract Room database whose single accessor hands out the ActionDao; ActionDatabase_Impl
 * supplies it.
 */
package life.enerjoy.account.sync.action.db

import p4.ShortNamedRoomDatabase
import androidx.room.RoomDatabase
import app.habit3.ActionDao

abstract class ActionDatabase : ShortNamedRoomDatabase() {

    abstract fun getActionDao(): ActionDao

}
