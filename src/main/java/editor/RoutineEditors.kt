package editor

import alarm.schedule.repeat.ReminderData
import androidx.lifecycle.ViewModel
import app.routine.edit.RoutineEditViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.LocalTime

/**
 * The reminder editor: the reminder being edited and the task's time span, starting from what the
 * routine editor holds; the routine editor takes the reminder back with applyReminder.
 */
class ReminderViewModel(editor: RoutineEditViewModel) : ViewModel() {
    val reminder = MutableStateFlow<ReminderData>(editor.reminder.value)
    val timeRange = MutableStateFlow<Pair<LocalTime?, LocalTime?>>(editor.timeRange.value)

    fun setEnabled(enabled: Boolean) {
        reminder.value = reminder.value.copy(isOpen = enabled)
    }

    fun setTime(time: LocalTime) {
        reminder.value = reminder.value.copy(time = time)
    }

    /** Whether the reminder follows the task's start time (only with a start time). */
    fun setAtTaskTime(atTaskTime: Boolean) {
        reminder.value = reminder.value.copy(isAdsorption = atTaskTime && timeRange.value.first != null)
    }
}
