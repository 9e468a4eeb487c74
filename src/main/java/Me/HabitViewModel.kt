package Me

import alarm.schedule.repeat.RecordStatus
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.schedule.db.RoomHabit
import java.time.LocalDate
import java.time.YearMonth

/**
 * The habit statistics state (R8 package `Me`): the habit chosen on the task list, the month shown
 * and how each day of that month went for the habit (days without a record are left out).
 */
class HabitViewModel : ViewModel() {
    private val selectedHabitState = MutableStateFlow<RoomHabit?>(null)
    val selectedHabit: StateFlow<RoomHabit?> = selectedHabitState.asStateFlow()

    private val monthState = MutableStateFlow(YearMonth.now())
    val month: StateFlow<YearMonth> = monthState.asStateFlow()

    private val dayStates = MutableStateFlow<Map<LocalDate, RecordStatus>>(emptyMap())
    val dayStatesFlow: StateFlow<Map<LocalDate, RecordStatus>> = dayStates.asStateFlow()

    /** Shows the habit with id [habitId] (an unknown id clears the selection). */
    fun selectHabit(habitId: Long) {
        viewModelScope.launch {
            selectedHabitState.value = withContext(Dispatchers.IO) { HabitRoutineRepository.getHabitById(habitId) }
            reload()
        }
    }

    /** Shows [month]. */
    fun selectDate(month: YearMonth) {
        monthState.value = month
        viewModelScope.launch { reload() }
    }

    private suspend fun reload() {
        val habit = selectedHabitState.value
        val month = monthState.value
        val states =
            if (habit == null) {
                emptyMap()
            } else {
                withContext(Dispatchers.IO) {
                    (1..month.lengthOfMonth()).mapNotNull { day ->
                        val date = month.atDay(day)
                        HabitRoutineRepository.getRecord(DateUtils.run { date.toDayIndex() }, habit.habitID)?.let { date to it.finishStatus }
                    }.toMap()
                }
            }
        if (selectedHabitState.value == habit && monthState.value == month) {
            dayStates.value = states
        }
    }
}
