package life.enerjoy.alarm.notifaction.db

/**
 * Kind of a stored notification record; RoomNotificationRecord.type holds the constant's name.
 * The kinds are the reminders the app schedules: habits, the morning, mood and review reminders,
 * and process (drink) reminders.
 */
enum class NotificationType {
    Habit,
    Morning,
    Mood,
    Review,
    Process,
}
