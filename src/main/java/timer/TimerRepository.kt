package timer

/** The focus timer store, as HabitSyncManager names it. */
typealias TimerRepository = pomodoro.ui.TimerStore
