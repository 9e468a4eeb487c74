/*
 * Selection callbacks for the reminder and time-range controls. The input is a Boolean for kinds 0
 * and 1 and a LocalTime for every other kind. A different input type fails the cast.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.ReminderData
import alarm.schedule.timeedit.EditTimeViewModel
import app.logging.LogHolder
import app.util3.Logger2
import java.time.LocalTime
import java.util.Objects
import kotlin.jvm.functions.Function1

class TimeSelectLambda : Function1<Any?, Unit> {
    // Selects which of the merged lambda bodies runs.
    val kind: Int
    val time: LocalTime
    val viewModel: EditTimeViewModel

    /**
     * Fixes kind 2, the picker branch. The other constructor accepts any kind, and every kind
     * other than 0 and 1 also reaches the picker branch.
     */
    constructor(time: LocalTime, viewModel: EditTimeViewModel) {
        kind = 2
        this.time = time
        this.viewModel = viewModel
    }

    constructor(viewModel: EditTimeViewModel, time: LocalTime, kind: Int) {
        this.kind = kind
        this.viewModel = viewModel
        this.time = time
    }

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val vm = viewModel
                val reminderTime = time
                val it = o as Boolean
                // Both branches keep the stored time and differ only in the enable flag.
                if (it) {
                    vm.setReminder(ReminderData(enable = true, time = reminderTime))
                } else {
                    vm.setReminder(ReminderData(enable = false, time = reminderTime))
                }
            }
            1 -> {
                val checked = o as Boolean
                val vm = viewModel
                if (checked) {
                    // Checking the box sets the range from the view model's initialStart to time.
                    // Unchecking clears both ends with null.
                    vm.setTimeRange(vm.initialStart, time)
                } else {
                    vm.setTimeRange(null, null)
                }
            }
            else -> {
                val picked = o as LocalTime
                if (Logger2.enabled) {
                    // debug trace of the picked time
                    LogHolder.logger
                    Objects.toString(picked)
                }
                val vm = viewModel
                // Example with time = 18:00: picking 19:00 sets both range arguments to 19:00,
                // while picking 17:00 or 18:00 passes only the picked time.
                if (picked.compareTo(time) > 0) {
                    vm.setTimeRange(picked, picked)
                } else {
                    vm.setTimeRange(picked)
                }
            }
        }
    }
}
