package ui.habit.delete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState
import app.habit3.HabitDao
import app.habit3.HabitRoutineRepository
import app.habit3.SyncingHabitDao
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

// Names HabitDeleteAction calls, and the dialog's content (the first commit names it, without its body).

/** Ends the habit (its row stays, ended; its reminder and today's record go). */
internal fun HabitRoutineRepository.stopHabit(habit: RoomHabit) = deleteHabit(habit)

/** Deletes every record of the habit (queued for the server as the task manager's delete does). */
internal fun SyncingHabitDao.deleteRecordsByHabitId(habitId: Long) = deleteRecordsOfHabit(habitId)

/** The habit's name and the two ways out: stop it (HabitDeleteAction 0) or delete it with its records (1). */
@Composable
fun HabitDeleteScreen(habit: RoomHabit?, fragment: HabitDeleteFragment) {
    val busy = remember { mutableStateOf<Any?>(false) }
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp)
            .background(Color.White, RoundedCornerShape(24.dp))
            .padding(horizontal = 20.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.habit_delete_title),
            textAlign = TextAlign.Center,
            style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 20.sp),
        )
        Text(
            habit?.name.orEmpty(),
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
            style = AppTextStyles.regular.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 15.sp),
        )
        Row(Modifier.padding(top = 24.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            DeleteButton(stringResource(R.string.habit_stop), Color(0xFFEDE6FD), Color(126, 76, 238), HabitDeleteAction(habit, fragment, busy as MutableState<Any?>, 0))
            DeleteButton(stringResource(R.string.delete), Color(0xFFE5484D), Color.White, HabitDeleteAction(habit, fragment, busy, 1))
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.DeleteButton(text: String, background: Color, color: Color, onClick: () -> Unit) {
    Box(
        Modifier.weight(1f).height(48.dp).buttonClickable(onClick = onClick).background(background, RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = AppTextStyles.bold.copy(color = color, fontSize = 16.sp))
    }
}
