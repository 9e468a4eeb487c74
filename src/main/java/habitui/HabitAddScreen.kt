package habitui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import alarm.schedule.edit.EditHabitScreen
import app.routine.edit.RoutineEditViewModel

/**
 * The create-habit screen of HabitAddDialog: the first commit's habit editor (EditHabitScreen);
 * its action creates the habit through the editor ([RoutineEditViewModel.finishHabit]) and then
 * runs [onSaved]; back runs [onBack]. [isAdd]: the editor creates a habit.
 */
@Composable
fun HabitAddScreen(modifier: Modifier, viewModel: RoutineEditViewModel, @Suppress("UNUSED_PARAMETER") isAdd: Boolean, onBack: () -> Unit, onSaved: () -> Unit) =
    EditHabitScreen(modifier, viewModel, onBack) { viewModel.finishHabit(); onSaved() }
