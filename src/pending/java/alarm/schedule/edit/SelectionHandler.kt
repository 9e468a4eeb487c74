/*
 * Routes a picker's selection into the schedule view model. kind 0 turns a date label into a
 * concrete date, kinds 1 and 2 pass a weekday list, and any other kind reads a day number from a
 * string list.
 */
package alarm.schedule.edit

import app.alarm.edit.HabitScheduleViewModel
import app.habit.task.DateLabel
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class SelectionHandler(
    val viewModel: HabitScheduleViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                when (p1 as DateLabel) {
                    DateLabel.today -> viewModel.applyDate(LocalDate.now())
                    DateLabel.tomorrow -> viewModel.applyDate(LocalDate.now().plusDays(1))
                    // nextOrSame keeps today when it is a Monday. On a Wednesday it gives the
                    // Monday five days later.
                    DateLabel.nextMonday -> viewModel.applyDate(LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)))
                }
            }
            1, 2 -> viewModel.updateDays(p1 as List<DayOfWeek>)
            else -> {
                val parts = p1 as List<String>
                // Only the second element is read. Non-numeric text falls back to day 1, and a
                // list with fewer than two elements throws.
                viewModel.selectDay(parts[1].toIntOrNull() ?: 1)
            }
        }
    }
}
