package pomodoro.ui

import app.brinotor.BrinoTor

/**
 * Each update emits the new toggle value for the chosen mode, then logs that mode's current
 * settings.
 */
internal class SettingsChangeLogger(
    private val isPomodoro: Boolean,
    private val viewModel: TimerStore,
    private val enabled: Boolean,
) {
    suspend fun updateLiveActivity() {
        if (isPomodoro) {
            // The flow is updated before logging; the logged values are read after the emit.
            viewModel.pomodoroLiveActivityEnabled.emit(enabled)
            BrinoTor.trackEvent(
                "Pomo_set_change",
                mapOf(
                    "reminder" to if (viewModel.pomodoroReminderEnabledState.value) "on" else "off",
                    "live_activity" to if (viewModel.pomodoroLiveActivityEnabledState.value) "on" else "off",
                    "short_break" to viewModel.shortBreakMinutes.value.toString(),
                    "cycle" to viewModel.pomodoroCycle.value.toString(),
                ),
            )
        } else {
            viewModel.timerLiveActivityEnabled.emit(enabled)
            BrinoTor.trackEvent(
                "Timer_set_change",
                mapOf(
                    "reminder" to if (viewModel.timerReminderEnabled.value) "on" else "off",
                    "live_activity" to if (viewModel.timerLiveActivityEnabled.value) "on" else "off",
                ),
            )
        }
    }

    /**
     * Follows the same emit-then-log order as updateLiveActivity, for the reminder toggle.
     */
    suspend fun updateReminder() {
        if (isPomodoro) {
            viewModel.pomodoroReminderEnabled.emit(enabled)
            BrinoTor.trackEvent(
                "Pomo_set_change",
                mapOf(
                    "reminder" to if (viewModel.pomodoroReminderEnabled.value) "on" else "off",
                    "live_activity" to if (viewModel.pomodoroLiveActivityEnabled.value) "on" else "off",
                    "short_break" to viewModel.shortBreakMinutes.value.toString(),
                    "cycle" to viewModel.pomodoroCycle.value.toString(),
                ),
            )
        } else {
            viewModel.timerReminderEnabled.emit(enabled)
            BrinoTor.trackEvent(
                "Timer_set_change",
                mapOf(
                    "reminder" to if (viewModel.timerReminderEnabled.value) "on" else "off",
                    "live_activity" to if (viewModel.timerLiveActivityEnabled.value) "on" else "off",
                ),
            )
        }
    }
}
