/*
 * Holds editing state for a habit's time range and reminder, each as a state flow paired with a
 * display-text flow. The init block seeds these values from HabitDefaults and
 * Reminders.create(0L). It builds each text only after the flow it reads has been assigned.
 * Binding and updates run as coroutines on viewModelScope, so clearing the view model cancels
 * them.
 */
package app.alarm.edit

import alert.ReminderSetting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import habit.HabitDefaults
import habitedit.EditMode
import app.alarm.edit.HabitEditViewModel
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lazyinit.Initializer
import reminder.Reminders
import res.Strings
import tasks.LaunchTask
import timefmt.TimeFormatter
import timerange.TimeRangeUpdate

class EditTimeViewModel : ViewModel() {
    var loaded: Boolean = false
    var initialTimeRange: Pair<LocalTime?, LocalTime?>? = null
    var modified: Boolean = false
    var habitViewModel: HabitEditViewModel? = null
    var mode: EditMode
    val reminderState: MutableStateFlow<ReminderSetting>
    val reminder: StateFlow<ReminderSetting>
    val reminderTextState: MutableStateFlow<String>
    val reminderText: StateFlow<String>
    val timeRangeState: MutableStateFlow<Pair<LocalTime?, LocalTime?>>
    val timeRange: StateFlow<Pair<LocalTime?, LocalTime?>>
    val timeRangeTextState: MutableStateFlow<String>
    val timeRangeText: StateFlow<String>
    val defaultTime: LocalTime
    val lazyDefaults: Lazy<Any?>

    init {
        val habit = HabitDefaults.create()
        mode = EditMode.Add
        reminderState = MutableStateFlow(Reminders.create(0L))
        reminder = reminderState
        reminderTextState = MutableStateFlow(buildReminderText())
        reminderText = reminderTextState
        timeRangeState = MutableStateFlow(Pair(habit.startTime, habit.endTime))
        timeRange = timeRangeState
        timeRangeTextState = MutableStateFlow(buildTimeRangeText())
        timeRangeText = timeRangeTextState
        defaultTime = LocalTime.of(9, 0)
        lazyDefaults = lazy(Initializer(this, 17))
    }

    /**
     * Drops the bound HabitEditViewModel so this cleared view model no longer holds it.
     */
    override fun onCleared() {
        habitViewModel = null
    }

    /**
     * The text depends on which ends are set: both give a two-time string, and start alone gives a
     * one-time string. A missing start falls back to a fixed string even when end is set. For
     * example, (09:00, null) takes the one-time format, while (null, 17:00) takes the fallback.
     */
    fun buildTimeRangeText(): String {
        val start = timeRangeState.value.first
        val end = timeRangeState.value.second
        if (start != null && end != null) {
            return Strings.format(
                2131952657,
                TimeFormatter.format(AppContext.get(), start),
                TimeFormatter.format(AppContext.get(), end),
            )
        }
        if (start != null) {
            return Strings.format(2131952659, TimeFormatter.format(AppContext.get(), start))
        }
        return Strings.get(2131951628)
    }

    /**
     * A disabled reminder shows a fixed string, ignoring its time; an enabled one shows a label,
     * one space, then the formatted time.
     */
    fun buildReminderText(): String {
        if (!reminderState.value.enabled) {
            return Strings.get(2131952645)
        }
        val time = TimeFormatter.format(AppContext.get(), reminderState.value.time)
        return Strings.get(2131953493) + " " + time
    }

    fun bind(viewModel: HabitEditViewModel) {
        viewModelScope.launch(block = LaunchTask(this, viewModel, null, 15))
    }

    /**
     * Each default keeps the current value for the end not passed, so updateTimeRange(start = t)
     * changes only the start; defaults are read at call time.
     */
    fun updateTimeRange(
        start: LocalTime? = timeRangeState.value.first,
        end: LocalTime? = timeRangeState.value.second,
    ) {
        viewModelScope.launch(block = TimeRangeUpdate(this, start, end, null))
    }

    fun updateReminder(data: ReminderSetting) {
        viewModelScope.launch(block = LaunchTask(this, data, null, 16))
    }
}
