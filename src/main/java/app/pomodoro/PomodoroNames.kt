package app.pomodoro

import androidx.sqlite.SQLiteConnection

/** Holds the connection a database callback was given (DispatchLambda's last branch sets it). */
class TimerFragmentHolder {
    @JvmField
    var database: SQLiteConnection? = null
}
