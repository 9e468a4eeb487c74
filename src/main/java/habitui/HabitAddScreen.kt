package habitui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.routine.edit.RoutineEditViewModel
import life.enerjoy.alarm.R

/**
 * The create-habit screen of HabitAddDialog (and HabitEditDialog's editor): the habit's name, and
 * Save, which creates or saves the habit through the editor ([RoutineEditViewModel.finishHabit])
 * and then [onSaved]; the back arrow runs [onBack]. [isAdd]: the editor creates a habit.
 */
@Composable
fun HabitAddScreen(modifier: Modifier, viewModel: RoutineEditViewModel, @Suppress("UNUSED_PARAMETER") isAdd: Boolean, onBack: () -> Unit, onSaved: () -> Unit) {
    val title = viewModel.title.collectAsState().value
    Column(modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
        Image(painterResource(R.drawable.ic_back), null, Modifier.size(24.dp).clickable(onClick = onBack))
        TextField(
            title,
            { viewModel.updateTitle(it) },
            Modifier.fillMaxWidth().padding(vertical = 24.dp),
            placeholder = { Text(stringResource(R.string.p05_habit_name_hint)) },
            singleLine = true,
        )
        Text(
            stringResource(R.string.save),
            Modifier.fillMaxWidth().background(Color(126, 76, 238), RoundedCornerShape(28.dp))
                .clickable { viewModel.finishHabit(); onSaved() }.padding(vertical = 16.dp),
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
