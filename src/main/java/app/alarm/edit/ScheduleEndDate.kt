package app.alarm.edit

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the schedule's end date (null: no end). */
@Suppress("UNCHECKED_CAST")
fun HabitScheduleViewModel.setEndDate(date: LocalDate?) {
    (endDateFlowAlias as MutableStateFlow<LocalDate?>).value = date
}
