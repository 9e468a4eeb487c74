package app.alarm.edit

import androidx.lifecycle.ViewModel
import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow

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
}
