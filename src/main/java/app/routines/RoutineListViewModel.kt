package app.routines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.schedule.home.more.HabitRoutineRepo
import life.enerjoy.alarm.schedule.home.more.RoutineWithHabits

/** The user's routines (habits by tag), kept current while the view model lives. */
class RoutineListViewModel : ViewModel() {
    val routines = RoutineSource()

    init {
        viewModelScope.launch { HabitRoutineRepo.routines.collect { routines.source.value = it } }
    }
}

class RoutineSource {
    val source = MutableStateFlow<List<RoutineWithHabits>>(emptyList())
}
