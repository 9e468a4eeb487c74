package app.routine.state

/** The reminder an edit session starts with (EditOptions(false): reminder off). */
typealias EditOptions = alarm.schedule.repeat.ReminderData
