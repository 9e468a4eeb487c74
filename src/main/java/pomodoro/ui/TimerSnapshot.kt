/*
 * Immutable holder for a timer's minute settings, resume point and title.
 */
package pomodoro.ui

internal class TimerSnapshot(
    val focusMinutes: Int,
    val restMinutes: Int,
    val pomodoroMinutes: Int,
    val resumeFromElapsedMillis: Long,
    val title: String
)
