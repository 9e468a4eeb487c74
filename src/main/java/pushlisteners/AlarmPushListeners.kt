package pushlisteners

/** The app's local push kinds (streak, widget, reminders, valentine days, habits). */
typealias AlarmPushListeners = app.streak.ReminderNotifier
