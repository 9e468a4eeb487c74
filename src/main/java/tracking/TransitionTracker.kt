package tracking

import android.os.SystemClock

/** Records page transitions: the time of the last navigation. */
class TransitionTracker {
    @Volatile
    var lastNavigation: Long = 0L
        private set

    fun onNavigate() {
        lastNavigation = SystemClock.elapsedRealtime()
    }

    companion object {
        val instance = TransitionTracker()
    }
}
