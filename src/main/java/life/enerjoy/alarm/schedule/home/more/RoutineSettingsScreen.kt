package life.enerjoy.alarm.schedule.home.more

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import app.habit3.HabitRoutineRepository
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

/** One routine of the settings screen: the habits that carry one tag ([name]; "" for untagged ones). */
data class RoutineWithHabits(val name: String, val habits: List<RoomHabit>)

/** The user's routines, read from the habit repository. */
object HabitRoutineRepo {
    /** The routines by tag, in tag order; emitted again whenever habits or tags change. */
    val routines: Flow<List<RoutineWithHabits>> =
        merge(HabitRoutineRepository.widgetRefreshCount.asFlow(), HabitRoutineRepository.tagChangeCount.asFlow())
            .onStart { emit(0) }
            .map { loadRoutines() }
            .flowOn(Dispatchers.IO)

    fun loadRoutines(): List<RoutineWithHabits> {
        val habits = HabitRoutineRepository.getAllHabits().filter { it.endDate != -1 }
        val byTag = LinkedHashMap<String, MutableList<RoomHabit>>()
        habits.forEach { habit ->
            val tags = habit.tag.split(",").filter { it.isNotEmpty() }
            if (tags.isEmpty()) byTag.getOrPut("") { mutableListOf() }.add(habit)
            tags.forEach { byTag.getOrPut(it) { mutableListOf() }.add(habit) }
        }
        return byTag.map { (name, list) -> RoutineWithHabits(name, list) }
    }
}

private val Ink = Color(33, 20, 50)

/**
 * The routine settings screen: the list options (completed habits move down, the week starts on
 * Monday, sort by time), each a switch kept in the habit repository's settings, and below them the
 * routines with their habit counts.
 */
@Composable
fun RoutineSettingsScreen(uiState: MutableStateFlow<List<RoutineWithHabits>>) {
    val routines by uiState.collectAsState()
    val untagged = stringResource(R.string.manage_task_untagged)
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF7F7FF)).statusBarsPadding().navigationBarsPadding(),
    ) {
        item {
            Text(
                stringResource(R.string.routine_settings_title),
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                style = AppTextStyles.bold.copy(color = Ink, fontSize = 28.sp),
            )
        }
        item {
            Column(Modifier.padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(20.dp))) {
                SettingSwitch(R.string.routine_settings_completed_down, HabitRoutineRepository.completeDownSort) {
                    HabitRoutineRepository.completeDownSort = it
                    HabitRoutineRepository.notifyDataChanged()
                }
                SettingSwitch(R.string.routine_settings_week_monday, HabitRoutineRepository.weekStartOnMon) {
                    HabitRoutineRepository.weekStartOnMon = it
                    HabitRoutineRepository.notifyDataChanged()
                }
                SettingSwitch(R.string.routine_settings_sort_time, HabitRoutineRepository.sortByTime) {
                    HabitRoutineRepository.sortByTime = it
                    HabitRoutineRepository.notifyDataChanged()
                }
            }
        }
        item {
            Text(
                stringResource(R.string.routine_settings_routines),
                modifier = Modifier.padding(start = 20.dp, top = 24.dp, bottom = 8.dp),
                style = AppTextStyles.bold.copy(color = Ink.copy(alpha = 0.6f), fontSize = 14.sp),
            )
        }
        items(routines) { routine ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                    .background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    routine.name.ifEmpty { untagged },
                    modifier = Modifier.weight(1f),
                    style = AppTextStyles.regular.copy(color = Ink, fontSize = 16.sp),
                )
                Text(
                    pluralStringResource(R.plurals.routine_settings_habit_count, routine.habits.size, routine.habits.size),
                    style = AppTextStyles.regular.copy(color = Ink.copy(alpha = 0.5f), fontSize = 14.sp),
                )
            }
        }
    }
}

@Composable
private fun SettingSwitch(titleRes: Int, initial: Boolean, onChange: (Boolean) -> Unit) {
    val checked = remember { mutableStateOf(initial) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(titleRes), modifier = Modifier.weight(1f), style = AppTextStyles.regular.copy(color = Ink, fontSize = 16.sp))
        Switch(checked = checked.value, onCheckedChange = {
            checked.value = it
            onChange(it)
        })
    }
}
