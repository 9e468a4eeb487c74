package schedule

/** The schedule editor's view model under the name the compiled end-date block uses. */
typealias ScheduleViewModel = app.alarm.edit.HabitScheduleViewModel
