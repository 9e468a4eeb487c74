package reminder

import life.enerjoy.alarm.notifaction.db.NotificationDataBase

/** The notification database ("notification.db", opened on first use). */
val NotificationReminders.database: NotificationDataBase get() = initialization.value as NotificationDataBase
