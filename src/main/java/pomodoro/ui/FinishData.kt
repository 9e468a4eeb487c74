package pomodoro.ui

// ---------------------------------------------------------------------------
// 数据模型
// ---------------------------------------------------------------------------

data class FinishData(
    val timerType: TimerMode,
    val isFinished: Boolean,
    val pomodoroCount: Int,
    val totalMinutes: Int,
)
