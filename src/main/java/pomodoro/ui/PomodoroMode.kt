package pomodoro.ui

/** The timer's mode under the name the timer store uses. */
typealias PomodoroMode = TimerMode
