package panels

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import app.schedule.HabitListViewModel
import app.task.dialogs.ManageTaskAddTagDialog
import app.ui.theme.AppTextStyles
import habit.model.HabitItemData
import life.enerjoy.alarm.R

// The pieces of the task management screen (life.enerjoy.alarm.schedule.batch.ManageTaskFragment).

private val Ink = Color(33, 20, 50)
private val Accent = Color(125, 69, 248)

/**
 * The search bar, [height] dp tall (it collapses with the list's scroll). Tapping it starts the
 * search ([onSearchClick]); while searching it is a text field for [query] with a cancel action.
 */
@Composable
fun ManageTaskHeader(
    modifier: Modifier,
    isSearchActive: Boolean,
    query: String,
    height: Float,
    isExpanded: Boolean,
    onSearchClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCancelSearch: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp).height(height.coerceAtLeast(0f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.weight(1f).height(40.dp.coerceAtMost(height.coerceAtLeast(0f).dp))
                .background(Ink.copy(alpha = 0.06f), RoundedCornerShape(20.dp))
                .then(if (isSearchActive) Modifier else Modifier.clickable(onClick = onSearchClick))
                .padding(horizontal = 16.dp)
                .alpha(if (isExpanded || isSearchActive) 1f else 0f),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (isSearchActive) {
                BasicTextField(
                    value = query,
                    onValueChange = onQueryChange,
                    singleLine = true,
                    textStyle = AppTextStyles.regular.copy(color = Ink, fontSize = 15.sp),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            if (query.isEmpty()) {
                Text(stringResource(R.string.manage_task_search_hint), style = AppTextStyles.regular.copy(color = Ink.copy(alpha = 0.4f), fontSize = 15.sp))
            }
        }
        if (isSearchActive) {
            Text(
                stringResource(R.string.manage_task_calendar_cancel),
                modifier = Modifier.clickable(onClick = onCancelSearch).padding(start = 12.dp),
                style = AppTextStyles.regular.copy(color = Accent, fontSize = 15.sp),
            )
        }
    }
}

/**
 * The task list, by sections (first tag) outside a search and flat while searching. A tap on a task
 * adds it to [selection] or takes it out, and highlights it ([onHighlight]); selected tasks are
 * ticked. The view model's selection follows [selection]; a select-all from the top bar ticks every
 * task ([isAllSelected]).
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
        if (selection.isNotEmpty() || !isAllSelected) viewModel.setSelection(selection.toList())
    }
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
                val selected = isAllSelected || id in selection
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp)
                        .background(if (id == highlightedId) Accent.copy(alpha = 0.08f) else Color.White, RoundedCornerShape(16.dp))
                        .clickable {
                            if (id in selection) selection.remove(id) else selection.add(id)
                            onHighlight(id)
                        }
                        .padding(horizontal = 14.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(Modifier.size(12.dp).background(item.habit.getColorTheme().color, CircleShape))
                    Text(
                        item.habit.name,
                        modifier = Modifier.weight(1f).padding(start = 12.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTextStyles.regular.copy(color = Ink, fontSize = 16.sp),
                    )
                    Box(
                        Modifier.size(22.dp).background(if (selected) Accent else Ink.copy(alpha = 0.1f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (selected) Text("✓", style = AppTextStyles.bold.copy(color = Color.White, fontSize = 13.sp))
                    }
                }
            }
        }
    }
}

/**
 * The action bar at the bottom: Delete ends the selected tasks ([onConfirm]); Add tag opens the tag
 * sheet for them. Both need a selection ([hasSelection]).
 */
@Composable
fun ManageTaskBottomBar(
    modifier: Modifier,
    viewModel: HabitListViewModel,
    isDeleteMode: Boolean,
    hasSelection: Boolean,
    onToggleMode: () -> Unit,
    onClearSelection: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().background(Color.White).navigationBarsPadding().padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val enabled = hasSelection || viewModel.selectedTasks.value.isNotEmpty()
        Box(
            modifier = Modifier.weight(1f).height(48.dp)
                .background(if (enabled) Color(0xFFFF5A5A) else Ink.copy(alpha = 0.1f), RoundedCornerShape(24.dp))
                .clickable(enabled = enabled) {
                    if (hasSelection) onConfirm() else viewModel.deleteTasks(viewModel.selectedTasks.value)
                },
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(R.string.manage_task_delete), style = AppTextStyles.bold.copy(color = Color.White, fontSize = 16.sp))
        }
        Box(
            modifier = Modifier.weight(1f).height(48.dp)
                .background(if (enabled) Accent else Ink.copy(alpha = 0.1f), RoundedCornerShape(24.dp))
                .clickable(enabled = enabled) { BaseDialogFragment.show2(ManageTaskAddTagDialog(), null, 6) },
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(R.string.manage_task_add_tag), style = AppTextStyles.bold.copy(color = Color.White, fontSize = 16.sp))
        }
    }
}

/**
 * The top bar: back, the number of selected tasks (shown once the list is scrolled or something is
 * selected), search, and select all / unselect all.
 */
@Composable
fun ManageTaskTopBar(
    selectedCount: Int,
    isScrolled: Boolean,
    isAllSelected: Boolean,
    onBack: () -> Unit,
    onSelectAll: () -> Unit,
    onMore: () -> Unit,
    onSearch: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(if (isScrolled) Color.White else Color.Transparent).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            "‹",
            modifier = Modifier.clickable(onClick = onBack).padding(end = 12.dp),
            style = AppTextStyles.bold.copy(color = Ink, fontSize = 26.sp),
        )
        Column(modifier = Modifier.weight(1f)) {
            if (isScrolled || selectedCount > 0) {
                Text(
                    stringResource(R.string.manage_task_selected_count, selectedCount),
                    style = AppTextStyles.bold.copy(color = Ink, fontSize = 16.sp),
                )
            }
        }
        Text(
            "⌕",
            modifier = Modifier.clickable(onClick = onSearch).padding(horizontal = 10.dp),
            style = AppTextStyles.bold.copy(color = Ink, fontSize = 20.sp),
        )
        Text(
            stringResource(if (isAllSelected) R.string.manage_task_unselect_all else R.string.manage_task_select_all),
            modifier = Modifier.clickable(onClick = onSelectAll).padding(start = 6.dp),
            style = AppTextStyles.regular.copy(color = Accent, fontSize = 15.sp),
        )
    }
}
