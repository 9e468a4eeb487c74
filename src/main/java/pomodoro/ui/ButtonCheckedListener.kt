/*
 * Adapts a (Boolean) -> Unit lambda to CheckedChangeListener and passes on each new checked value.
 * The ToggleSwitchView argument is dropped.
 */
package pomodoro.ui

import app.calendar.CheckedChangeListener
import app.calendar.ToggleSwitchView

class ButtonCheckedListener(
    kind: Int,
    listener: (Boolean) -> Unit
) : CheckedChangeListener {
    private val kind: Int
    private val listener: (Boolean) -> Unit
    init {
        this.kind = kind
        this.listener = listener
    }
    override fun onCheckedChange(checked: Boolean, button: ToggleSwitchView) {
        // Every kind reaches the same call.
        when (this.kind) {
            0 -> listener(checked)
            else -> listener(checked)
        }
    }
}
