package pomodoro.ui

import kotlinx.coroutines.flow.MutableStateFlow
import ui.wheel.WheelFormatter

/** Opens view-model scopes for the timer sheets. */
object ViewModelStores {
    /** Runs the scope's initializer (registers the scope). */
    fun register(initializer: () -> Unit) = initializer()
}

/** The pomodoro cycle (rounds before the long break) as the cycle sheet reads it. */
val TimerViewModel.shortBreakStateFlow: MutableStateFlow<Int> get() = pomodoroCycleStateFlow

/** The short break minutes as the break sheet reads it. */
val TimerViewModel.longBreakStateFlow: MutableStateFlow<Int> get() = shortBreakMinutesStateFlow

/** Wheel label text: [format] turns the number into its text ([kind] tells the three columns apart). */
class WheelLabelLambda(val kind: Int, val format: (Int) -> Unit) : WheelFormatter {
    @Suppress("UNCHECKED_CAST")
    override fun format2(value: Any): String = (format as (Any?) -> Any?).invoke(value).toString()
}
