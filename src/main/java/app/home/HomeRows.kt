package app.home

import alarm.habit.edit.ToggleState
import habit.model.HabitItemData

/** A habit row of the home list. */
class HabitRow(val entry: HabitItemData) : ToggleState() {
    override fun isEnabled(): Boolean = true
}

/** The footer row of the home list. */
object FooterRow : ToggleState()
