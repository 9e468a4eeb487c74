package app.util4

import alarm.habit.edit.ContentItem
import alarm.habit.edit.HomeSelection
import androidx.compose.runtime.MutableState
import app.schedule.HabitListViewModel

/** Rebuilds the home list's sections from the view model's habits: one section with a row per habit. */
fun AppHelpers.syncSections(viewModel: HabitListViewModel, sections: MutableState<List<HomeSelection>>) {
    val rows = ArrayList<alarm.habit.edit.ToggleState>(viewModel.habitItems.value.map { ContentItem(it) })
    sections.value = listOf(HomeSelection(rows, null, null))
}
