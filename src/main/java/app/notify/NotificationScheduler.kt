package app.notify

import reminder.NotificationReminders

/** Sets the app's scheduled notifications again (after a setting they depend on changed). */
object NotificationScheduler {
    fun reschedule(force: Boolean) {
        NotificationReminders.scheduleCompleteNotification()
        NotificationReminders.scheduleMoodNotification()
        NotificationReminders.scheduleReviewNotification()
    }

    /** After a language change: the notifications are built again in the new language. */
    fun restart() = reschedule(true)
}
