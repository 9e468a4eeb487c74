package reminders

/** The app's scheduled notifications (notification.db). */
typealias NotificationCenter = reminder.NotificationReminders
