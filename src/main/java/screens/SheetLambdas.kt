package screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import pomodoro.ui.PomodoroFragment
import pomodoro.ui.TimerStore2

/**
 * Content of the timer sheets; kind 21 is the cycle / short-break sheet of [PomodoroFragment]: the
 * close icon dismisses it and the confirm button stores the picked value and dismisses.
 */
class FragmentContentLambda(val fragment: PomodoroFragment, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        fragment.settingsContent(
            { fragment.dismiss() },
            { value: Int ->
                if (fragment.timerType == "pomodoroCycle") {
                    TimerStore2.setPomodoroCycle(value)
                    fragment.viewModel.pomodoroCycleState.value = value
                } else {
                    TimerStore2.setShortBreakMinutes(value)
                    fragment.viewModel.shortBreakMinutesState.value = value
                }
                fragment.dismiss()
            },
            composer,
            0,
        )
    }
}

/** The confirm button: hands the picked value in [state] to [onConfirm]. */
class ConfirmValueLambda(val kind: Int, val onConfirm: (Int) -> Unit, val state: MutableIntState) : () -> Unit {
    override fun invoke() = onConfirm(state.intValue)
}
