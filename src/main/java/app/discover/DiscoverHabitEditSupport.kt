package app.discover

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import alarm.schedule.repeat.ReminderData
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.edit.HabitEditScreen
import alarm.schedule.edit.EditHabitScreen
import androidx.compose.ui.Modifier
import app.AppViewModelStore

/* The habit editor as DiscoverHabitEditFragment2 names it. */

/**
 * Opens the editor on [habit]: [subtask] are the texts of its new checklist items, [options] its
 * starting reminder, [fromTemplate] the editor's restore flag.
 */
fun RoutineEditViewModel.startEditing(
    habit: RoomHabit,
    action: EditType,
    subtask: List<String>,
    options: ReminderData,
    fromTemplate: Boolean,
) = setup(habit, action, checkList = subtask, reminder = options, restore = fromTemplate)

/** What the editor asks its screen to do (HabitEditAction). */
val RoutineEditViewModel.eventLiveData: MutableLiveData<Any>
    get() = eventBus

/** The checklist item's text. */
val RoomSublist.title: String
    get() = content

/**
 * The edit screen of a discover plan's habit: back closes the dialog, the button adds the habit
 * (the activity's editor session that the fragment started) and closes it.
 */
@Composable
fun DiscoverHabitEditContent(fragment: DiscoverHabitEditFragment2, view: ComposeView) {
    val viewModel = ViewModelProvider(fragment.requireActivity())[RoutineEditViewModel::class.java]
    HabitEditScreen(
        uiState = null,
        primaryButtonText = stringResource(R.string.save),
        isFirstScreen = false,
        back = { fragment.dismiss() },
        next = {
            viewModel.finishHabit()
            fragment.dismiss()
        },
    )
}

/**
 * The editor of a listed habit ([habitTypeId]) in DiscoverHabitEditFragment: the habit editor on
 * the app-wide editor the fragment opened. Back goes through the editor, whose event closes the
 * dialog; save puts the edits into the listed habit (DiscoverTaskCallable 0), which closes it.
 */
@Composable
fun DiscoverHabitEditFragment.HabitEditContent(habitTypeId: String) {
    val editor = ViewModelProvider(AppViewModelStore)[RoutineEditViewModel::class.java]
    EditHabitScreen(Modifier, editor, { editor.navigateBack() }) { DiscoverTaskCallable(0, this, habitTypeId).invoke() }
}
