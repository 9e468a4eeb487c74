package app.pomodoro.ui

import app.timer.sync.FocusRecord
import app.util3.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import pomodoro.ui.TimerStore

/** The phases of a pomodoro round, in their stored order. */
enum class PomodoroPhase {
    focus,
    shortBreak,
    longBreak,
}

/**
 * The running pomodoro session: its title (and the title kept for the next session), the current
 * phase, the round, the seconds left and the session's start and end (ms, 0 when unset).
 */
object PomodoroSession {
    val title = MutableStateFlow("")
    var savedTitle: String = ""
    val phase = MutableStateFlow(PomodoroPhase.focus)
    val round = MutableStateFlow(1)
    val remainingSeconds = MutableStateFlow(0)

    @Volatile
    var sessionStart: Long = 0L

    @Volatile
    var sessionEnd: Long = 0L
}

/** The finished pomodoro phase waiting to be saved, and the count of pomodoros already saved. */
object PomodoroRecorder {
    var modeName: String = ""
    var startTime: Long = 0L
    var endTime: Long = 0L
    var durationSeconds: Int = 0
    var tag: String = ""

    /** Completed pomodoros recorded since [sinceMillis] on that day (0 for an unset start). */
    fun countPomodoros(sinceMillis: Long): Int {
        if (sinceMillis <= 0L) return 0
        val day = DateUtils.toDayIndex(Date(sinceMillis))
        return TimerStore.daoCallBack().getRecordsInRange(day, day)
            .count { it.type == "pomodoro" && it.startTime >= sinceMillis && it.duration >= it.target }
    }

    /** The recorded phase as a timer record: a focus phase counts as a pomodoro, a break as a break. */
    fun record(): FocusRecord {
        val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return FocusRecord(
            startTime = startTime,
            recordStartTime = minuteOfDay,
            duration = ((endTime - startTime) / 1000L).toInt(),
            target = durationSeconds,
            tag = tag,
            day = DateUtils.toDayIndex(Date(startTime)),
            type = if (modeName == PomodoroPhase.focus.name) "pomodoro" else modeName,
            version = 1,
        )
    }
}
