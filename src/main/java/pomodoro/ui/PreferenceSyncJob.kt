/*
 * Copies six chosen settings into shared state, writing only the ones that differ from what
 * TimerStore2 currently holds. For each changed value, the new value is emitted to its TimerStore2
 * state and then persisted. The four switches are persisted through ReminderPreferences, and the
 * cycle count and short-break length through TimerStore2's own setters. Running the job twice with
 * the same arguments writes nothing the second time.
 */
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
     * Suspends because emit may suspend. Each setting is compared and written on its own, so an
     * exception partway through leaves the earlier settings updated and the later ones untouched.
     */
    suspend fun run() {

        if (timerReminderEnabled != TimerStore2.timerReminderEnabledState.value) {
            TimerStore2.timerReminderEnabledState.emit(timerReminderEnabled)
            ReminderPreferences.isTimerReminder = timerReminderEnabled
        }

        if (timerLiveActivityEnabled != TimerStore2.timerLiveActivityEnabledState.value) {
            TimerStore2.timerLiveActivityEnabledState.emit(timerLiveActivityEnabled)
            ReminderPreferences.isTimerLiveActivity = timerLiveActivityEnabled
        }

        if (pomodoroReminderEnabled != TimerStore2.pomodoroReminderEnabledState.value) {
            TimerStore2.pomodoroReminderEnabledState.emit(pomodoroReminderEnabled)
            ReminderPreferences.isPomodoroReminder = pomodoroReminderEnabled
        }

        if (pomodoroLiveActivityEnabled != TimerStore2.pomodoroLiveActivityEnabledState.value) {
            TimerStore2.pomodoroLiveActivityEnabledState.emit(pomodoroLiveActivityEnabled)
            ReminderPreferences.isPomodoroLiveActivity = pomodoroLiveActivityEnabled
        }

        // Cycle and short-break values are stored in PomodoroSettings (TimerStore2) itself, not in
        // ReminderPreferences.
        if (pomodoroCycle != TimerStore2.pomodoroCycleState.value) {
            TimerStore2.pomodoroCycleState.emit(pomodoroCycle)
            TimerStore2.setPomodoroCycle(pomodoroCycle)
        }

        if (shortBreakMinutes != TimerStore2.shortBreakMinutesState.value) {
            TimerStore2.shortBreakMinutesState.emit(shortBreakMinutes)
            TimerStore2.setShortBreakMinutes(shortBreakMinutes)
        }
    }
}
