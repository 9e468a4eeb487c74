/*
 * Turns a picker's output into a repeat unit on the schedule view model. kind 0 maps a label
 * string to a RepeatType, and any other kind maps a boolean switch to daily or doItOnce.
 */
package alarm.schedule.edit

import app.alarm.edit.HabitScheduleViewModel
import app.routine.edit.RoutineEditViewModel
import alarm.schedule.repeat.RepeatType
import alarm.schedule.repeat.RepeatTypeNames

class RepeatTypeChangeHandler(
    val repeatViewModel: HabitScheduleViewModel,
    val habitViewModel: RoutineEditViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val name = p1 as String
                // The first entry whose label matches wins, and an unmatched name falls back to
                // daily.
                val type = RepeatType.entries.firstOrNull { RepeatTypeNames.label(it) == name } ?: RepeatType.daily
                repeatViewModel.selectUnit(type, habitViewModel)
            }
            else -> {
                val checked = p1 as Boolean
                if (checked) repeatViewModel.selectUnit(RepeatType.daily, habitViewModel)
                else repeatViewModel.selectUnit(RepeatType.doItOnce, habitViewModel)
            }
        }
    }
}
