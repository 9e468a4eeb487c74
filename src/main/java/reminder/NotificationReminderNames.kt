package reminder

import app.prefs.PreferenceStore
import life.enerjoy.alarm.notifaction.db.NotificationDataBase

/** The notification database ("notification.db", opened on first use). */
val NotificationReminders.database: NotificationDataBase get() = initialization.value as NotificationDataBase

/** The notification settings store. */
fun NotificationReminders.getPreferences(): PreferenceStore = getSettings()
