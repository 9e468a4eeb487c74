/*
 * Defines two click handlers as function objects. AnimatedClickAction uses a shared flag so its
 * first invocation plays a two-part animation in the given scope and later invocations call
 * onClick. TimerAdjustAction launches the timer's one-minute increment and logs an event whose key
 * and minutes value depend on the current TimerMode.
 */
package app.animation4

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import animation.ProgressAnimation
import logging.CrashHandler

import pomodoro.ui.TimerFragment
import pomodoro.ui.TimerMode

private class AnimatedClickAction(
    private val onClick: () -> Unit,
    private val scope: CoroutineScope,
    private val hasAnimated: MutableState<Boolean>,
    private val firstAnimation: ProgressAnimation,
    private val secondAnimation: ProgressAnimation,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        // the first click plays the animation, later clicks run the callback
        if (hasAnimated.value) {
            onClick()
        } else {
            // The flag is set before the animation is launched, so a second click while it is
            // still playing goes to onClick instead of replaying it.
            hasAnimated.value = true
            scope.launch {
                playClickAnimation(firstAnimation, secondAnimation, firstState, secondState)
            }
        }
    }
}

private class TimerAdjustAction(
    private val scope: CoroutineScope,
    private val timerFragment: TimerFragment,
    private val isStarted: ProgressAnimation,
    private val minutesTextCache: MutableState<String>,
    private val secondsTextCache: MutableState<String>,
    private val currentSessionCycle: MutableState<Int>,
    private val timerMode: MutableState<TimerMode>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            timerFragment.incrementBaseTimeByMinute(
                isStarted,
                minutesTextCache,
                secondsTextCache,
                currentSessionCycle)
        }
        // Focus mode logs under the timer key with countDownMinutesState; any other mode logs
        // under the pomodoro key with pomodoroMinutesState. The value is read right after the
        // launch, without waiting for the increment coroutine to run.
        val eventKey = if (timerMode.value == TimerMode.focus) "Timer_time_adjust" else "Pomo_time_adjust"
        val value = if (timerMode.value == TimerMode.focus){
            timerFragment.timerConfig.countDownMinutesState
        } else {
            timerFragment.timerConfig.pomodoroMinutesState
        }.value.toString()
        val eventMap = mapOf("time" to value)
        CrashHandler.debugCustomEvent(eventKey, eventMap)
    }
}
