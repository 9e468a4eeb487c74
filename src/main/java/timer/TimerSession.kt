package timer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pomodoro.ui.TimerMode

/** A saved pomodoro session: when it and its current phase started, and the phase's mode. */
data class TimerSnapshot(val sessionStart: Long, val phaseStart: Long, val mode: TimerMode)

/**
 * The running pomodoro session as SuspendTaskLambda 11 restores it from a [TimerSnapshot]: the
 * phase lengths in minutes, the seconds left of the phase, and the round.
 */
object TimerSession {
    @JvmStatic
    var sessionStart: Long = 0L

    @JvmStatic
    var phaseStart: Long = 0L

    @JvmField
    val mode = MutableStateFlow(TimerMode.focus)

    @JvmField
    val focusMinutes = MutableStateFlow(25)

    @JvmField
    val shortBreakMinutes = MutableStateFlow(5)

    @JvmField
    val longBreakMinutes = MutableStateFlow(15)

    @JvmField
    val remainingSecondsState = MutableStateFlow(0)

    @JvmField
    val remainingSeconds: StateFlow<Int> = remainingSecondsState.asStateFlow()

    @JvmField
    val round = MutableStateFlow(1)

    /** Whether the session is running; [finish] ends it. */
    @JvmField
    val running = MutableStateFlow(false)

    /** Ends the session ([interrupted] when the user stopped it early). */
    @JvmStatic
    fun finish(interrupted: Boolean) {
        running.value = false
        remainingSecondsState.value = 0
        if (interrupted) round.value = 1
    }

    /** Marks [session] running again while time is left in its phase. */
    @JvmStatic
    fun update(session: TimerSession) {
        session.running.value = session.remainingSecondsState.value > 0
    }
}
