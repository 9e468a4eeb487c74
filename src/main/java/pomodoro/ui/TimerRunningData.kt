/*
 * Holds a timer run's start time, mode and cycle start time.
 */
package pomodoro.ui

data class TimerRunningData(
    val startTime: Long,
    val type: TimerMode,
    val cycleStartTime: Long
)
