/*
 * Builds a FinishData on each onChanged and passes it to callback. Only pomodoro mode with more
 * than one round gets the true flag and nonzero values.
 */
package pomodoro.ui

import androidx.lifecycle.Observer
import androidx.compose.runtime.State

class PomodoroTickObserver(private val callback: (FinishData) -> Unit, private val config: TimerStore2, private val modeState: State<TimerMode>, private val roundsState: State<Int>, private val remainingState: State<Int>) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        val data = if (modeState.value == TimerMode.pomodoro && roundsState.value > 1) {
            // Remaining seconds are rounded up to whole minutes
            FinishData(modeState.value, true, roundsState.value - 1, config.pomodoroMinutesState.value * roundsState.value - (remainingState.value) / 60 - if ((remainingState.value) % 60 != 0) 1 else 0)
        } else {
            FinishData(modeState.value, false, 0, 0)
        }
        callback.invoke(data)
    }
}
