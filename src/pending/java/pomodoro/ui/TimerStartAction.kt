package pomodoro.ui

import analytics.AnalyticsHelper
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.audio.AudioInfo
import controls.TimerStopCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.core2.d0_2
import app.rating.RateManager
import app.ratelimit.PreAlertTiming

/**
 * Handles a click on the timer button: clears an active pomodoro, or starts or stops the timer.
 *
 * @property scope The scope that runs the animations.
 * @property activeTimerState The currently active timer, if any.
 * @property pomodoroUsedState Set when a pomodoro has been used.
 * @property countdownState Cleared together with the active timer.
 * @property runningState Whether the timer is running.
 * @property host The host [TimerFragment].
 * @property progressState The progress state handed to the stop coroutine.
 * @property exitAnimation The animation used when stopping.
 * @property modeState The current timer mode.
 * @property focusModeState State handed to the stop coroutine.
 * @property animation The animation used when starting.
 * @property animatingState Set while the start animation runs.
 * @property alarmState The selected alarm sound.
 */
class TimerStartAction(
    val scope: CoroutineScope,
    val activeTimerState: MutableState<ActiveTimer?>,
    val pomodoroUsedState: MutableState<Boolean>,
    val countdownState: MutableState<Any?>,
    val runningState: MutableState<Boolean>,
    val host: TimerFragment,
    val progressState: d0_2,
    val exitAnimation: Animatable<Float, AnimationVector1D>,
    val modeState: MutableState<TimerMode>,
    val focusModeState: MutableState<Boolean>,
    val animation: Animatable<Float, AnimationVector1D>,
    val animatingState: MutableState<Boolean>,
    val alarmState: MutableState<AudioInfo?>)
: () -> Unit {

    override operator fun invoke() {

        val activeTimer = activeTimerState.value
        // An active timer consumes the click. It is cleared, the used-pomodoro alert is requested,
        // and the timer is neither started nor stopped.
        if (activeTimer != null) {
            pomodoroUsedState.value = true
            activeTimerState.value = null
            countdownState.value = null
            RateManager.alerts.showOnce(PreAlertTiming.PomodoroUsed)

            return
        }

        // A click on a running timer stops it; otherwise it starts.
        if (runningState.value) {
            scope.launch(
                block = TimerStopCoroutine(
                    host,
                    progressState,
                    exitAnimation,
                    modeState,
                    pomodoroUsedState,
                    runningState,
                    focusModeState,
                    null,
                    6
                )
            )
        } else {
            // The arguments match the host-first constructor, so the animated kind 0 finish runs.
            // Its final state argument receives pomodoroUsedState.
            scope.launch(
                block = TimerFinishCoroutine(
                    host,
                    animation,
                    animatingState,
                    alarmState,
                    pomodoroUsedState
                )
            )
            // A shared start event is logged for every start, then one that depends on the mode.
            AnalyticsHelper.logEvent("timerpomo_start")
            // Timer_start is used only in focus mode; every other mode logs Pomo_start.
            val event = when (modeState.value) {
                TimerMode.focus -> "Timer_start"
                else -> "Pomo_start"
            }
            val message = "event: $event"
            com.bumptech.glide.c_2.w().a.b(message)
        }
    }
}
