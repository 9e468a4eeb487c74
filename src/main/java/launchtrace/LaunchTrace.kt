package launchtrace

import android.os.SystemClock

/** When the process started its launch (AlarmApplication.initOnAttach), to measure start-up time. */
object LaunchTrace {
    /** SystemClock.elapsedRealtime() at start(); 0 before. */
    var startTime = 0L
        private set

    fun start() {
        startTime = SystemClock.elapsedRealtime()
    }

    /** Milliseconds since start(). */
    fun elapsed(): Long = SystemClock.elapsedRealtime() - startTime
}
