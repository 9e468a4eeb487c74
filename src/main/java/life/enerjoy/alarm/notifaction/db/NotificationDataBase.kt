/*
 * Room database with one DAO accessor, implemented by NotificationDataBase_Impl.
 */
package life.enerjoy.alarm.notifaction.db

import app.dao.NotificationDao

import androidx.room.RoomDatabase

abstract class NotificationDataBase : RoomDatabase() {
    abstract fun notificationDao(): NotificationDao
}
