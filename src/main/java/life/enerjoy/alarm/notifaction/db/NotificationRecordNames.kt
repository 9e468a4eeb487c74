package life.enerjoy.alarm.notifaction.db

import androidx.room.RoomDatabase
import app.dao.NotificationDao

// Names the notification-SDK migration (animation.TaskRunnable 10) uses for the Notifications table.

/** 1 for a reminder registered on this device (isRegistered). */
val RoomNotificationRecord.category: Int get() = isRegistered

/** The repeat unit ("daily", "weekly", "monthly", anything else: once). */
val RoomNotificationRecord.repeatType: String get() = repeatUnit

/** Comma-separated repeat days (a week bit mask for weekly records). */
val RoomNotificationRecord.repeatDays: String get() = repeatValues

/** The stored repeat interval, 1 = every period. */
val RoomNotificationRecord.repeatInterval: Int get() = intervalValue

/** The database of the DAO (Room's __db). */
val NotificationDao.db: RoomDatabase get() = database

/** Deletes every notification record. */
fun NotificationDataBase.clearRecords() = clearAllTables()
