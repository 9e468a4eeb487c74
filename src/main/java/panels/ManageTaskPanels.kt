package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.schedule.FlagUpdateJob
import app.schedule.HabitListViewModel
import app.ui.theme.AppTextStyles
import app.habits.ui.HabitItem
import habit.model.HabitItemData
import life.enerjoy.alarm.R

// The pieces of the task management screen (life.enerjoy.alarm.schedule.batch.ManageTaskFragment).

private val Ink = Color(33, 20, 50)
private val Accent = Color(125, 69, 248)

/**
 * The task list, by sections (first tag) outside a search and flat while searching, in the first
 * commit's task rows (app.habits.ui.HabitItem). A tick in a row's box adds the task to [selection]
 * or takes it out, and highlights it ([onHighlight]). The view model's selection follows [selection], and a selection the view model
 * clears (a tag given) clears [selection]; a select-all from the top bar ticks every task ([isAllSelected]).
 */
@Composable
fun ManageTaskList(
    viewModel: HabitListViewModel,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    isSearchActive: Boolean,
    searchQuery: String,
    tasks: List<HabitItemData>,
    isAllSelected: Boolean,
    searchBarSettled: Boolean,
    sections: Map<String, List<HabitItemData>>,
    uiState: Any?,
    selection: SnapshotStateList<Long>,
    highlightedId: Long,
    onHighlight: (Long) -> Unit,
) {
    LaunchedEffect(selection.toList()) {
        viewModel.setSelection(selection.toList())
    }
    val selected = viewModel.selectedTasks.collectAsState().value
    LaunchedEffect(selected.isEmpty()) { if (selected.isEmpty()) selection.clear() }
    // Selection mode (the view model's archived flag) is on while tasks are selected: it shows the action bar.
    LaunchedEffect(selection.isNotEmpty() || isAllSelected) { FlagUpdateJob(0, viewModel, selection.isNotEmpty() || isAllSelected).run() }
    if (tasks.isEmpty()) {
        Text(
            stringResource(R.string.manage_task_empty),
            modifier = Modifier.fillMaxWidth().padding(top = 60.dp),
            style = AppTextStyles.regular.copy(color = Ink.copy(alpha = 0.5f), fontSize = 15.sp),
        )
        return
    }
    val untagged = stringResource(R.string.manage_task_untagged)
    LazyColumn(state = listState, modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
        val groups = if (isSearchActive) mapOf("" to tasks) else sections
        groups.forEach { (tag, items) ->
            if (!isSearchActive) {
                item(key = "section:$tag") {
                    Text(
                        if (tag.isEmpty()) untagged else tag,
                        modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 6.dp),
                        style = AppTextStyles.bold.copy(color = Ink.copy(alpha = 0.6f), fontSize = 13.sp),
                    )
                }
            }
            items(items, key = { "task:$tag:${it.habit.habitID}" }) { item ->
                val id = item.habit.habitID
                // The first commit's task row: its box ticks the task (the action bar's Copy, Tags
                // and Delete act on the ticked tasks); a row swiped open is highlighted, and a new
                // highlight closes the others.
                HabitItem(
                    modifier = Modifier.padding(vertical = 4.dp),
                    item = item,
                    accentColor = highlightedId,
                    isSelected = true,
                    isCompleted = isAllSelected || id in selection,
                    onClick = {
                        if (id in selection) selection.remove(id) else selection.add(id)
                        onHighlight(id)
                    },
                    onLongClick = { open -> if (open) onHighlight(id) },
                    onCheck = {},
                )
            }
        }
    }
}
