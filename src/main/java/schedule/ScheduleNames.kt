package schedule

/** A habit's reminder: on or off, its time and whether it follows the task's start time. */
typealias ReminderConfig = alarm.schedule.repeat.ReminderData

/** A habit's repeat settings (unit, interval and days). */
typealias RepeatRule = alarm.schedule.repeat.RepeatConfig

/** The schedule editor's view model under the name the compiled end-date block uses. */
typealias ScheduleViewModel = app.alarm.edit.HabitScheduleViewModel
