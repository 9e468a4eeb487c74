package app.ui2

import app.habit3.HabitRoutineRepository
import app.streak.StreakRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The current streak shown by the punch (streak) widget; null until loaded or when there is no
 * record. [refresh] reloads it before the widget is redrawn.
 */
object PunchWidgetStore {
    private val _state = MutableStateFlow<StreakRange?>(null)
    val state: StateFlow<StreakRange?> = _state

    suspend fun refresh() {
        _state.value = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true)
    }
}
