package stattask

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.main.profile.stat.StatTaskRepository
import stats.StatTaskData

/** The habits the statistics task list offers. */
class ChooseStatTaskViewModel : ViewModel() {
    private val tasksState = MutableStateFlow<List<StatTaskData>>(emptyList())
    val tasks: StateFlow<List<StatTaskData>> = tasksState.asStateFlow()

    fun load() {
        viewModelScope.launch { tasksState.value = StatTaskRepository.loadTasks() }
    }
}
