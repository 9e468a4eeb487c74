/*
 * Sets one notification toggle in the view model and then logs an analytics event with the
 * settings as they stand afterwards. The mode picks the toggle: 0 is the live activity, any other
 * value is the reminder. isPomodoro picks the pomodoro or plain-timer states and the event name.
 * Pomodoro events also carry the short break minutes and the cycle. Each update emits the new
 * value before it builds the event map, so the map is read after the change.
 */
package pomodoro.ui

import app.brinotor.BrinoTor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.brinotor.logEvent

internal class SettingsChangeLogger(
    private val isPomodoro: Boolean,
    private val viewModel: TimerViewModel,
    private val enabled: Boolean,
    completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Mode 0 updates the live-activity toggle, any other mode the reminder toggle. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) updateLiveActivity() else updateReminder()
    }

    /**
     * Writes enabled into the live-activity state of the chosen timer type, then logs
     * Pomo_set_change or Timer_set_change with both of that type's toggles as "on" or "off".
     */
    suspend fun updateLiveActivity() {
        if (isPomodoro) {
            // The emit comes first so that the live_activity entry below reads the value that was
            // just set, not the old one.
            viewModel.pomodoroLiveActivityEnabledState.emit(enabled)
            BrinoTor.logEvent(
                "Pomo_set_change",
                mapOf(
                    "reminder" to if (viewModel.pomodoroReminderEnabledState.value) "on" else "off",
                    "live_activity" to if (viewModel.pomodoroLiveActivityEnabledState.value) "on" else "off",
                    "short_break" to viewModel.shortBreakMinutesState.value.toString(),
                    "cycle" to viewModel.pomodoroCycleState.value.toString(),
                ),
            )
        } else {
            viewModel.timerLiveActivityEnabledState.emit(enabled)
            BrinoTor.logEvent(
                "Timer_set_change",
                mapOf(
                    "reminder" to if (viewModel.timerReminderEnabledState.value) "on" else "off",
                    "live_activity" to if (viewModel.timerLiveActivityEnabledState.value) "on" else "off",
                ),
            )
        }
    }

    /**
     * Mirrors updateLiveActivity but sets the reminder toggle instead; the event name and payload
     * keys are the same, so both kinds of change are logged alike.
     */
    suspend fun updateReminder() {
        if (isPomodoro) {
            viewModel.pomodoroReminderEnabledState.emit(enabled)
            BrinoTor.logEvent(
                "Pomo_set_change",
                mapOf(
                    "reminder" to if (viewModel.pomodoroReminderEnabledState.value) "on" else "off",
                    "live_activity" to if (viewModel.pomodoroLiveActivityEnabledState.value) "on" else "off",
                    "short_break" to viewModel.shortBreakMinutesState.value.toString(),
                    "cycle" to viewModel.pomodoroCycleState.value.toString(),
                ),
            )
        } else {
            viewModel.timerReminderEnabledState.emit(enabled)
            BrinoTor.logEvent(
                "Timer_set_change",
                mapOf(
                    "reminder" to if (viewModel.timerReminderEnabledState.value) "on" else "off",
                    "live_activity" to if (viewModel.timerLiveActivityEnabledState.value) "on" else "off",
                ),
            )
        }
    }
}
