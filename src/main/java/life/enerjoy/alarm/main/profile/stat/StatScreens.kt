package life.enerjoy.alarm.main.profile.stat

import alarm.schedule.repeat.RecordStatus
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.compose.noRippleClickable
import app.habit3.HabitRoutineRepository
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import stats.StatTaskData
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/** The id the task list navigates with. */
val StatTaskData.id: String
    get() = habitID.toString()

/**
 * The view-model store of the statistics task list: each list registers a new store when it is
 * created, and its view model lives there (not in the fragment's own store).
 */
object ViewModelStores {
    var store: ViewModelStore = ViewModelStore()
        private set

    fun register(factory: () -> ViewModelStore) {
        store = factory()
    }
}

/** The habits the statistics can be shown for, each with how often it was done. */
object StatTaskRepository {
    suspend fun loadTasks(): List<StatTaskData> =
        withContext(Dispatchers.IO) {
            val today = LocalDate.now()
            HabitRoutineRepository.getAllHabits().filter { it.endDate >= 0 }.map { habit ->
                val done = HabitRoutineRepository.countFinishedRecords(habit.getStartDate(), today, habit.habitID)
                StatTaskData(habit.habitID, habit.name, habit.icon, done)
            }
        }
}

/** The task list of the statistics page: back goes up, a task opens its statistics (TaskStatFragment). */
@Composable
fun ChooseStatTaskContent(fragment: ChooseStatTaskFragment) {
    fragment.TaskListContent(
        navigateUp = { fragment.findNavController().popBackStack() },
        navigateTo = { id ->
            ViewModelProvider(fragment.requireActivity())[Me.HabitViewModel::class.java].selectHabit(id.toLong())
            fragment.findNavController().navigate(R.id.task_stats)
        },
    )
}

/** One row of the task list: the habit's icon, name and how often it was done. */
@Composable
fun StatTaskItem(task: StatTaskData, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().noRippleClickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(model = HabitRoutineRepository.getIconUrl(task.icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Text(task.name, Modifier.weight(1f).padding(horizontal = 12.dp), fontSize = 16.sp, color = Color(0xFF16161A))
        Text(task.doneCount.toString(), fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF16161A))
    }
}

/**
 * The month calendar of the selected habit: each day of the month marked by how it went (done,
 * skipped, missed, or no record). Once the days are there, the page's today view is asked for
 * ([showTodayImpl]).
 */
@Composable
fun DateStatCard(
    selectedTask: RoomHabit?,
    dayStates: Map<LocalDate, RecordStatus>,
    isBadgeClosed: Boolean,
    showTodayImpl: MutableState<Boolean>,
) {
    val month = dayStates.keys.firstOrNull()?.let { YearMonth.from(it) } ?: YearMonth.now()
    LaunchedEffect(selectedTask, dayStates) {
        showTodayImpl.value = true
    }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp),
    ) {
        Text(
            "${month.month.getDisplayName(TextStyle.FULL, Locale.getDefault())} ${month.year}",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF16161A),
        )
        Spacer(Modifier.size(12.dp))
        // Weeks start on Sunday; the first row is padded up to the month's first day.
        val leading = month.atDay(1).dayOfWeek.value % 7
        val cells = List(leading) { null } + (1..month.lengthOfMonth()).map { month.atDay(it) }
        cells.chunked(7).forEach { week ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                for (i in 0 until 7) {
                    val date = week.getOrNull(i)
                    Box(Modifier.weight(1f).aspectRatio(1f), contentAlignment = Alignment.Center) {
                        if (date != null) DayCell(date, dayStates[date])
                    }
                }
            }
        }
        if (!isBadgeClosed && selectedTask != null) {
            Spacer(Modifier.size(12.dp))
            Text(
                selectedTask.name,
                Modifier.fillMaxWidth(),
                fontSize = 13.sp,
                color = Color(0xFF16161A).copy(alpha = 0.5f),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun DayCell(date: LocalDate, status: RecordStatus?) {
    val background =
        when (status) {
            RecordStatus.Finished -> Color(0xFF4CD964)
            RecordStatus.Skip -> Color(0xFFFFC93C)
            RecordStatus.NotFinished -> Color(0xFFEDEDF3)
            null -> Color.Transparent
        }
    Box(Modifier.size(32.dp).background(background, CircleShape), contentAlignment = Alignment.Center) {
        Text(
            date.dayOfMonth.toString(),
            fontSize = 13.sp,
            color = if (status == RecordStatus.Finished) Color.White else Color(0xFF16161A),
            fontWeight = if (date == LocalDate.now()) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/** The navigation actions of the habit statistics page. */
object TaskStatFragmentDirections {
    /** To the habit calendar notes. */
    fun actionTaskStatsToCalendarNote(): NavDirections = ActionOnlyNavDirections(R.id.action_taskStats_to_calendarNote)
}
