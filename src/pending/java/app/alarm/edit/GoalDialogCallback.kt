/*
 * Applies a value picked in the goal dialog to goalViewModel's state, with selector choosing both
 * the field and the argument's type.
 */
package app.alarm.edit

import life.enerjoy.alarm.schedule.edit.EditGoalDialog

class GoalDialogCallback(val dialog: EditGoalDialog, val selector: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                val minute = p1 as Int
                dialog.goalViewModel.let {
                    // intervalState holds minutes, so this keeps the hours and replaces the
                    // minutes. For example, 125 (2 h 5 min) with minute 30 becomes 150. The result
                    // is clamped to 1..5999, so 0 h 0 min stores 1.
                    it.intervalState.value = (it.intervalState.value / 60 * 60 + minute).coerceIn(1, 99 * 60 + 59)
                }
            }

            1 -> {
                val target = p1 as Int
                dialog.goalViewModel.let {
                    // Targets are held to the range 1..99999.
                    it.countState.value = it.countState.value.copy(target = target.coerceIn(1, 99999))
                }
            }

            2 -> {
                val hour = p1 as Int
                dialog.goalViewModel.let {
                    // Keeps the minutes and replaces the hours, so 125 with hour 3 becomes 185.
                    it.intervalState.value = (it.intervalState.value % 60 + hour * 60).coerceIn(1, 99 * 60 + 59)
                }
            }

            3 -> {
                val unit = p1 as GoalCountUnit
                val countState = dialog.goalViewModel.countState
                countState.value = countState.value.copy(unit = unit)
            }

            4 -> {
                val checked = p1 as Boolean
                dialog.goalViewModel.titleState.value = checked
            }

            else -> {
                val changed = p1 as Boolean
                // The dialog's e0 runs only when true is passed.
                if (changed) dialog.e0()
            }
        }
    }
}
