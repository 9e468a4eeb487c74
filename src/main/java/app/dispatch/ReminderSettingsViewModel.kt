package app.dispatch

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import reminder.NotificationReminders

/** The daily reminder settings: times in minutes since midnight (negative = off) and the streak reminder switch. */
data class ReminderSettings(
    val moodMinute: Int,
    val completeMinute: Int,
    val reviewMinute: Int,
    val streakReminderOn: Boolean,
)

/**
 * Holds the reminder settings of NotificationReminders for the reminder editor and writes changes
 * back, rescheduling the affected notification.
 */
class ReminderSettingsViewModel : ViewModel() {
    private val _reminderSettings = MutableStateFlow(read())
    val reminderSettings: StateFlow<ReminderSettings> = _reminderSettings

    private fun read() = ReminderSettings(
        NotificationReminders.moodRemindMinute,
        NotificationReminders.completeRemindMinute,
        NotificationReminders.reviewRemindMinute,
        NotificationReminders.isStreakReminderOn,
    )

    fun setMoodMinute(minute: Int) {
        NotificationReminders.moodRemindMinute = minute
        NotificationReminders.scheduleMoodNotification()
        _reminderSettings.value = read()
    }

    fun setCompleteMinute(minute: Int) {
        NotificationReminders.completeRemindMinute = minute
        NotificationReminders.scheduleCompleteNotification()
        _reminderSettings.value = read()
    }

    fun setReviewMinute(minute: Int) {
        NotificationReminders.reviewRemindMinute = minute
        NotificationReminders.scheduleReviewNotification()
        _reminderSettings.value = read()
    }

    fun setStreakReminderOn(on: Boolean) {
        NotificationReminders.isStreakReminderOn = on
        _reminderSettings.value = read()
    }
}
