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

    /* The reminder and time step screens (EditScreens.kt EditReminderScreen, EditTimeScreen). */

    val reminder get() = goalFlow
    val timeRange get() = timesFlow
    val timeText get() = timeTextFlow

    /** The time a step screen starts from while the habit has none. */
    val defaultTime: LocalTime get() = LocalTime.of(9, 0)

    /** The span picked here as (minutes since midnight, length in minutes), until the editor queues it. */
    var pendingTime: Pair<Int, Int>? = null

    private val initial by lazy { goalFlow.value to timesFlow.value }
    val isUnchanged = MutableStateFlow(true)
    val preview = MutableStateFlow("")

    private fun changed() {
        initial
        timeTextFlow.value = timeSummary()
        val reminder = goalFlow.value
        preview.value = if (reminder.isOpen) reminder.time.toString() else timeTextFlow.value
        isUnchanged.value = initial == (goalFlow.value to timesFlow.value)
    }

    /** Takes the reminder and times of the habit being edited. */
    fun bindViewModel(editor: RoutineEditViewModel) {
        editingHabit = editor
        goalFlow.value = editor.reminder.value
        timesFlow.value = editor.timeRange.value
        changed()
    }

    fun setReminderEnabled(enabled: Boolean, time: LocalTime) {
        initial
        reminderEdited = true
        goalFlow.value = goalFlow.value.copy(isOpen = enabled, time = if (enabled) time else goalFlow.value.time)
        changed()
    }

    fun setReminderTime(time: LocalTime) {
        initial
        reminderEdited = true
        goalFlow.value = goalFlow.value.copy(time = time)
        changed()
    }

    fun setTimeRange(start: LocalTime?, end: LocalTime?) {
        initial
        setTimes(start, end)
        pendingTime = if (start == null) -1 to 0
        else (start.toSecondOfDay() / 60) to (if (end == null) 0 else Math.floorMod(end.toSecondOfDay() - start.toSecondOfDay(), 24 * 60 * 60) / 60)
        changed()
    }

    fun setStartTime(start: LocalTime) = setTimeRange(start, timesFlow.value.second)
    fun setEndTime(end: LocalTime) = setTimeRange(timesFlow.value.first, end)

    /** Switches the time on (from [defaultTime], keeping [end]) or off. */
    fun setTimeEnabled(enabled: Boolean, end: LocalTime?) =
        if (enabled) setTimeRange(timesFlow.value.first ?: defaultTime, end) else setTimeRange(null, null)

    /** A range gets an end an hour after the start; a point in time has none. */
    fun setRangeMode(range: Boolean) {
        val start = timesFlow.value.first ?: defaultTime
        setTimeRange(start, if (range) start.plusHours(1) else null)
    }
}
