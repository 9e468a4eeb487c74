/*
 * Suspends to emit a new break length into one of two TimerViewModel flows, chosen by kind, and
 * then logs a Pomo_set_change event built from the view model's current settings.
 */
package pomodoro.ui

class PomoSetChangeEvent(private val kind: Int, private val settings: TimerViewModel, private val minutes: Int) {
    public suspend fun invoke() {
        // A kind of 0 updates shortBreakState, and any other kind updates longBreakState.
        if (kind == 0) {
            settings.shortBreakState.emit(minutes)
        } else {
            settings.longBreakState.emit(minutes)
        }

        EventLogger.logEvent(
            "Pomo_set_change",
            mapOf(
                "reminder" to (if (settings.minuteState.value) "on" else "off"),
                "live_activity" to (if (settings.pausedState.value) "on" else "off"),
                "short_break" to settings.longBreakState.value.toInt().toString(),
                "cycle" to settings.shortBreakState.value.toInt().toString(),
            )
        )
    }
}
