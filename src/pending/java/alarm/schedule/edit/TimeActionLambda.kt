/*
 * Click action for the quick reminder options. It sets an enabled reminder either exactly at time
 * or ten minutes before it.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.ReminderData
import alarm.schedule.timeedit.EditTimeViewModel
import app.common.CommonUtils
import app.context.AppContext
import java.time.LocalTime
import kotlin.jvm.functions.Function0

class TimeActionLambda : Function0<Unit> {
    // Selects which of the merged lambda bodies runs.
    val kind: Int
    val time: LocalTime
    val viewModel: EditTimeViewModel

    /**
     * The argument order picks the kind: time first gives kind 1, the ten-minute-earlier option.
     * The constructor below gives kind 0, the exact time.
     */
    constructor(time: LocalTime, viewModel: EditTimeViewModel) {
        kind = 1
        this.time = time
        this.viewModel = viewModel
    }

    constructor(viewModel: EditTimeViewModel, time: LocalTime) {
        kind = 0
        this.viewModel = viewModel
        this.time = time
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.setReminder(ReminderData(true, time, true))
            }
            else -> {
                // Times before 00:10 only show the toast. Exactly 00:10 gives 00:00, and 09:30
                // gives 09:20, so the result never wraps past midnight.
                val earliest = LocalTime.of(0, 10)
                if (time.compareTo(earliest) < 0) {
                    // Cannot move the reminder ten minutes earlier than midnight.
                    CommonUtils.showToast(2131953466, 0, AppContext.get())
                } else {
                    val earlier = time.minusMinutes(10L)
                    viewModel.setReminder(ReminderData(true, earlier, true))
                }
            }
        }
    }
}
