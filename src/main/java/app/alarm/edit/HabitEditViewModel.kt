package app.alarm.edit

import alarm.schedule.repeat.ReminderData
import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import app.context.AppContext
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.R

/**
 * Edit state of one habit. Holds the habit's time span: [timesFlow] is (start, end), either of which
 * may be unset.
 */
class HabitEditViewModel : ViewModel() {
    val timesFlow = MutableStateFlow<Pair<LocalTime?, LocalTime?>>(null to null)

    /** The start time the habit is set to, or null. */
    val timeSlot: LocalTime?
        get() = timesFlow.value.first

    fun setTimes(start: LocalTime?, end: LocalTime?) {
        timesFlow.value = start to end
    }

    /** How the habit editor was opened (Add, Copy, Edit, DiscoverAdd, ImageAdd). */
    var mode: EditType = EditType.Add

    /** The habit's reminder as it is being edited. */
    val goalFlow = MutableStateFlow(ReminderData(false))

    /** Whether the user changed the reminder here; a changed reminder no longer follows the times. */
    var reminderEdited: Boolean = false

    /** Whether the habit being edited still has its default reminder. */
    var reminderDefault: Boolean = false

    /** The habit editor this time editor belongs to (its reminder is the saved one). */
    var editingHabit: RoutineEditViewModel? = null

    /** The times as the editor shows them ([timeSummary]). */
    val timeTextFlow = MutableStateFlow("")

    /** The start in minutes since midnight (-1: none) and the length in minutes. */
    var timesState: Pair<Int, Int> = -1 to 0

    override fun onCleared() {
        editingHabit = null
    }

    fun setGoal(reminder: ReminderData) {
        goalFlow.value = reminder
    }

    /** Both times ("9:00 – 10:00"), the start only, or the text for no time. */
    fun timeSummary(): String {
        val context = AppContext.get()
        val formatter = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a")
        val (start, end) = timesFlow.value
        return when {
            start != null && end != null ->
                context.getString(R.string.habit_time_range, start.format(formatter), end.format(formatter))
            start != null -> context.getString(R.string.habit_time_start, start.format(formatter))
            else -> context.getString(R.string.habit_time_anytime)
        }
    }
}
