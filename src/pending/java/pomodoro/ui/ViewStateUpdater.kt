/*
 * Sets a ToggleView's checked state to the captured selected value and passes true as the second
 * setChecked argument. Every kind does the same.
 */
package pomodoro.ui

import app.calendar.ToggleView

class ViewStateUpdater(kind: Int, selected: Boolean) : (ToggleView) -> Unit {
    private val kind: Int
    private val selected: Boolean
    init {
        this.kind = kind
        this.selected = selected
    }
    override fun invoke(view: ToggleView) {
        when (this.kind) {
            0 -> {
                val i = TimerSettingsFragment.INITIAL_INDEX
                view.setChecked(selected, true)
            }
            else -> {
                view.setChecked(selected, true)
            }
        }
    }
}
