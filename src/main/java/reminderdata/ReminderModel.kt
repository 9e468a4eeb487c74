package reminderdata

/** The reminder list's model. */
class ReminderModel
