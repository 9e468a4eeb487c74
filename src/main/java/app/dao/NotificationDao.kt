package app.dao

import androidx.room.RoomDatabase

/**
 * DAO of NotificationDataBase's Notifications table; the app runs no queries on it.
 */
class NotificationDao(val database: RoomDatabase)
