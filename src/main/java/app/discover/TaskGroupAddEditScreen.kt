package app.discover

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import account.settings.ui.SuspendTaskLambda
import items.DiscoverItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * The habit list of [DiscoverAddEditFragment]: the article's habits, each ticked by default, and a
 * button that adds the ticked ones as a routine (SuspendTaskLambda kind 18: adds, schedules the
 * plan reminders, logs and closes the dialog). [enableTabGroup] (the lost screen's grouping by
 * tag, which nothing else names) is not drawn: the habits stand in one list.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DiscoverAddEditFragment.TaskGroupAddEditScreen(enableTabGroup: Boolean) {
    val rows by habitViewModel.habitsFlow.collectAsState()
    Column(
        Modifier.fillMaxSize()
            .background(Color.White, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .navigationBarsPadding(),
    ) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            itemsIndexed(rows) { index, row ->
                Row(
                    Modifier.fillMaxWidth()
                        .clickable {
                            habitViewModel.setTaskAdapterList(
                                rows.mapIndexed { i, r -> if (i == index) r.copy(isSelected = !r.isSelected) else r },
                            )
                        }
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = row.memoryHabitData.habitData?.name ?: "",
                        modifier = Modifier.weight(1f),
                        color = Color(0xFF16161A),
                        fontSize = 16.sp,
                    )
                    Checkbox(
                        checked = row.isSelected,
                        onCheckedChange = null,
                        colors = CheckboxDefaults.colors(checkedColor = Color(0xFF7E4CEE)),
                    )
                }
            }
        }
        Text(
            text = stringResource(R.string.discover_add_routine),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 12.dp)
                .background(Color(0xFF7E4CEE), RoundedCornerShape(26.dp))
                .clickable {
                    val item = arguments?.getSerializable("image_text") as? DiscoverItem
                    if (item != null) {
                        val add = SuspendTaskLambda(item, this@TaskGroupAddEditScreen, null, 18)
                        lifecycleScope.launch { (add as suspend CoroutineScope.() -> Unit).invoke(this) }
                    }
                }
                .padding(vertical = 15.dp),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
