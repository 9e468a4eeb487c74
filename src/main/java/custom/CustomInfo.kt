package custom

/** The starting reminder the habit editor is opened with (CustomInfo(false): off). */
typealias CustomInfo = alarm.schedule.repeat.ReminderData
