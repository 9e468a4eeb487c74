package pomodoro.ui

import actions.ConfirmDialog
import app.dialog.BaseDialogFragment
import app.window.ResultCallback

/**
 * Behaviour is chosen by kind: 0 compares stored keys with the view model, 1 registers a
 * discard-change listener and shows a confirm dialog, any other value applies the settings.
 */
class TimerActionFunction(
    kind: Int,
    fragment: TimerSettingsFragment
) : () -> Any {
    private val kind: Int
    private val fragment: TimerSettingsFragment
    init {
        this.kind = kind
        this.fragment = fragment
    }
    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val store = fragment.timerKeys
                val viewModel = fragment.getViewModel()
                return store.matchesSavedState(viewModel)
            }
            1 -> {
                val i = TimerSettingsFragment.INITIAL_INDEX
                val callback = BooleanCallbackLambda(this.fragment, 4)
                val host: x2.w_2? = this.fragment.p()
                // The result listener is registered only when both host and manager are non-null,
                // but the dialog is shown either way.
                if (host != null) {
                    val manager = host.n()
                    if (manager != null) {
                        manager.b0("req_DiscardChange", this.fragment.v(), ResultCallback(21, this.fragment, callback))
                    }
                }
                val dialog = ConfirmDialog()
                val args = V4.d_2.q(Pair("timing", "pomodoro"))
                BaseDialogFragment.show(dialog, args, 6)
                return Unit
            }
            else -> {
                val store = fragment.timerKeys
                val viewModel = fragment.getViewModel()
                // All six values are read once here, so the task gets a snapshot. A null or
                // wrongly typed flow value makes these casts throw.
                val cycleFlag = viewModel.cycleStateFlow.value as Boolean
                val countFlag = viewModel.countStateFlow.value as Boolean
                val minuteFlag = viewModel.minuteStateFlow.value as Boolean
                val pausedFlag = viewModel.pausedStateFlow.value as Boolean
                val shortBreak = (viewModel.shortBreakStateFlow.value as Number).toInt()
                val longBreak = (viewModel.longBreakStateFlow.value as Number).toInt()
                Ib.G_2.B(
                    TimerStore.scope, null, null, ApplyTimerSettingsTask(
                        cycleFlag, countFlag, minuteFlag, pausedFlag,
                        shortBreak, longBreak, null), 3)
                fragment.e0()
                return Unit
            }
        }
    }
}
