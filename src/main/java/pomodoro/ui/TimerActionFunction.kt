/*
 * Runs one of three actions for the timer settings screen, chosen by kind. Kind 0 reports whether
 * TimerStore2 finds the view model's settings unchanged. Kind 1 asks through a
 * DiscardChangeFragment dialog whether to throw away edits, and registers its result listener
 * before showing the dialog. Any other kind saves by launching a PreferenceSyncJob and then closes
 * the fragment.
 */
package pomodoro.ui

import actions.DiscardChangeFragment
import app.dialog.BaseDialogFragment
import app.window.DiscardResultListener
import app.compat.Bundles
import kotlinx.coroutines.launch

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
                val store = TimerStore2
                val viewModel = fragment.viewModel
                return store.isSettingsUnchanged(viewModel)
            }
            1 -> {
                val i = TimerSettingsFragment.INITIAL_INDEX
                // BooleanCallbackLambda kind 4 (still in src/pending: its kinds 0-3 need names nothing gives)
                val callback = { discard: Boolean -> if (discard) this.fragment.dismiss() }
                val host = this.fragment.activity
                if (host != null) {
                    val manager = host.supportFragmentManager
                    if (manager != null) {
                        // Bound to the fragment's view lifecycle, so the listener is removed once
                        // that view is destroyed. Nothing is registered if the fragment has no
                        // activity.
                        manager.setFragmentResultListener("req_DiscardChange", this.fragment.viewLifecycleOwner, DiscardResultListener(this.fragment, callback))
                    }
                }
                val dialog = DiscardChangeFragment()
                val args = Bundles(Pair("timing", "pomodoro"))
                BaseDialogFragment.show(dialog, args, 6)
                return Unit
            }
            else -> {
                val viewModel = fragment.viewModel
                // All six values are read here, before launch, so the job gets the settings as
                // they are at this call. Each cast throws if a flow holds another type.
                val cycleFlag = viewModel.timerReminderEnabledStateFlow.value as Boolean
                val countFlag = viewModel.timerLiveActivityEnabledStateFlow.value as Boolean
                val minuteFlag = viewModel.pomodoroReminderEnabledStateFlow.value as Boolean
                val pausedFlag = viewModel.pomodoroLiveActivityEnabledStateFlow.value as Boolean
                val shortBreak = (viewModel.pomodoroCycleStateFlow.value as Number).toInt()
                val longBreak = (viewModel.shortBreakMinutesStateFlow.value as Number).toInt()
                TimerStore2.scope.launch { PreferenceSyncJob(
                        cycleFlag, countFlag, minuteFlag, pausedFlag,
                        shortBreak, longBreak).run() }
                fragment.dismiss()
                return Unit
            }
        }
    }
}
