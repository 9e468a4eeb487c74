package app.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.tags.SelectableOption
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import theme.ColorScheme

/**
 * The tag editor card (a bottom sheet under a title): the tags, [editingTag] drawn in [color]
 * while [isTagItemSelected], a check mark on the tags [isApplied] reports, the tags [isInitial]
 * reports in bold; a field to create a tag, and Delete (the edited tag), Cancel and Confirm
 * (only while a tag is selected). A tap above the card cancels.
 */
@Composable
fun RenderTitledCard(
    modifier: Modifier,
    tags: List<SelectableOption>,
    editingTag: SelectableOption?,
    color: ColorScheme,
    isApplied: (SelectableOption) -> Boolean,
    isInitial: (SelectableOption) -> Boolean,
    onCancel: () -> Unit,
    isTagItemSelected: Boolean,
    onTagClick: (SelectableOption) -> Unit,
    onConfirm: () -> Unit,
    onDelete: () -> Unit,
    onCreateTag: (String) -> Unit,
) {
    var newTagName by remember { mutableStateOf("") }
    Box(modifier = modifier.fillMaxSize().navigationBarsPadding().noRippleClickable { onCancel() }) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .noRippleClickable { }
                .padding(vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(R.string.manage_task_edit_tag_title),
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 22.sp),
            )
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 320.dp).padding(top = 12.dp)) {
                items(tags) { tag ->
                    val editing = isTagItemSelected && tag == editingTag
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onTagClick(tag) }
                            .background(if (editing) color.color.copy(alpha = 0.15f) else Color.Transparent)
                            .padding(horizontal = 24.dp, vertical = 14.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            tag.name,
                            modifier = Modifier.weight(1f),
                            style = (if (isInitial(tag)) AppTextStyles.bold else AppTextStyles.regular)
                                .copy(color = if (editing) color.color else Color(33, 20, 50), fontSize = 16.sp),
                        )
                        if (isApplied(tag)) {
                            Text("✓", style = AppTextStyles.bold.copy(color = color.color, fontSize = 16.sp))
                        }
                    }
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedTextField(
                    value = newTagName,
                    onValueChange = { newTagName = it },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                    placeholder = { Text(stringResource(R.string.manage_task_new_tag_hint)) },
                )
                TextButton(
                    onClick = {
                        onCreateTag(newTagName.trim())
                        newTagName = ""
                    },
                    enabled = newTagName.isNotBlank(),
                ) {
                    Text(stringResource(R.string.manage_task_create_tag))
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                TextButton(onClick = onDelete, enabled = editingTag != null) {
                    Text(stringResource(R.string.delete))
                }
                Row {
                    TextButton(onClick = onCancel) {
                        Text(stringResource(R.string.manage_task_calendar_cancel))
                    }
                    TextButton(onClick = onConfirm, enabled = isTagItemSelected) {
                        Text(stringResource(R.string.manage_task_calendar_confirm), color = color.color)
                    }
                }
            }
        }
    }
}
