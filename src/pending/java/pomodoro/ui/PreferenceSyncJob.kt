package pomodoro.ui

class PreferenceSyncJob(
    private val timerReminderEnabled: Boolean,
    private val timerLiveActivityEnabled: Boolean,
    private val pomodoroReminderEnabled: Boolean,
    private val pomodoroLiveActivityEnabled: Boolean,
    private val pomodoroCycle: Int,
    private val shortBreakMinutes: Int
) {

    /**
     * Each value is compared with the current state and skipped when equal. This means unchanged
     * settings neither emit nor write. For a changed value, the emit runs before the stored write,
     * so storage is updated only after emit returns.
     */
    suspend fun run() {

        if (timerReminderEnabled != PomodoroSettings.timerReminderState.value) {
            PomodoroSettings.timerReminderFlow.emit(timerReminderEnabled)
            ReminderPreferences.isTimerReminder = timerReminderEnabled
        }

        if (timerLiveActivityEnabled != PomodoroSettings.timerLiveActivityState.value) {
            PomodoroSettings.timerLiveActivityFlow.emit(timerLiveActivityEnabled)
            ReminderPreferences.isTimerLiveActivity = timerLiveActivityEnabled
        }

        if (pomodoroReminderEnabled != PomodoroSettings.pomodoroReminderState.value) {
            PomodoroSettings.pomodoroReminderFlow.emit(pomodoroReminderEnabled)
            ReminderPreferences.isPomodoroReminder = pomodoroReminderEnabled
        }

        if (pomodoroLiveActivityEnabled != PomodoroSettings.pomodoroLiveActivityState.value) {
            PomodoroSettings.pomodoroLiveActivityFlow.emit(pomodoroLiveActivityEnabled)
            ReminderPreferences.isPomodoroLiveActivity = pomodoroLiveActivityEnabled
        }

        // Cycle and short-break values are stored in PomodoroSettings itself, not in
        // ReminderPreferences.
        if (pomodoroCycle != PomodoroSettings.pomodoroCycleState.value) {
            PomodoroSettings.pomodoroCycleFlow.emit(pomodoroCycle)
            PomodoroSettings.pomodoroCycle = pomodoroCycle
        }

        if (shortBreakMinutes != PomodoroSettings.shortBreakMinutesState.value) {
            PomodoroSettings.shortBreakMinutesFlow.emit(shortBreakMinutes)
            PomodoroSettings.shortBreakMinutes = shortBreakMinutes
        }
    }
}
