package app.pomodoro

import androidx.sqlite.SQLiteConnection

/** The timer's cycle / short-break picker sheet (PomodoroFragment, opened with a timerType). */
typealias CyclePickerDialog = pomodoro.ui.PomodoroFragment

/** Holds the connection a database callback was given (DispatchLambda's last branch sets it). */
class TimerFragmentHolder {
    @JvmField
    var database: SQLiteConnection? = null
}
