/*
 * Wheel callback that writes a picked time into the view model. Kind 0 stores it as an enabled
 * reminder, kind 1 as the end of the time range, and any other kind through the first setTimeRange
 * argument.
 */
package alarm.schedule.edit

import alarm.schedule.repeat.ReminderData
import alarm.schedule.timeedit.EditTimeViewModel
import app.logging.LogHolder
import app.util3.Logger2
import java.time.LocalTime
import java.util.Objects
import kotlin.jvm.functions.Function1

class TimeChangeLambda(
    val viewModel: EditTimeViewModel,
    // Selects which of the merged lambda bodies runs.
    val kind: Int,
) : Function1<LocalTime, Unit> {

    override fun invoke(p0: LocalTime) {
        val it = p0
        when (kind) {
            0 -> {
                // The picked time replaces the reminder time and the reminder is turned on in the
                // same call.
                viewModel.setReminder(ReminderData(enable = true, time = it))
            }
            1 -> {
                if (Logger2.enabled) {
                    // debug trace of the picked time
                    LogHolder.logger
                    Objects.toString(it)
                }
                // Only the end of the range is passed here; the other setTimeRange parameters keep
                // their defaults.
                viewModel.setTimeRange(end = it)
            }
            else -> {
                if (Logger2.enabled) {
                    // debug trace of the picked time
                    LogHolder.logger
                    Objects.toString(it)
                }
                viewModel.setTimeRange(it)
            }
        }
    }
}
