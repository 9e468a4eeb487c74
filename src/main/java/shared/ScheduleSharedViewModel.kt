package shared

/** The editor state the schedule dialogs share (the routine editor of the activity). */
typealias ScheduleSharedViewModel = app.routine.edit.RoutineEditViewModel
