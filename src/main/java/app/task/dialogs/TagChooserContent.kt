package app.task.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.habit3.HabitRoutineRepository
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * Body of ManageTaskAddTagDialog: a bottom sheet listing the tags (default ones, then custom ones).
 * Tapping a tag adds it to every selected task and closes the dialog; a tap above the sheet or
 * Cancel closes it without a change.
 */
@Composable
fun TagChooserContent(dialog: ManageTaskAddTagDialog) {
    val tags = remember { HabitRoutineRepository.buildTagList(null).map { it.name } }
    Box(modifier = Modifier.fillMaxSize().navigationBarsPadding().noRippleClickable { dialog.dismiss() }) {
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
                stringResource(R.string.manage_task_add_tag_title),
                style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 22.sp),
            )
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp).padding(top = 12.dp)) {
                items(tags) { tag ->
                    Text(
                        tag,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                dialog.viewModel.addTagToSelected(tag)
                                dialog.dismiss()
                            }
                            .padding(horizontal = 24.dp, vertical = 14.dp),
                        style = AppTextStyles.regular.copy(color = Color(33, 20, 50), fontSize = 16.sp),
                    )
                }
            }
            Text(
                stringResource(R.string.manage_task_calendar_cancel),
                modifier = Modifier.padding(top = 12.dp).clickable { dialog.dismiss() }.padding(8.dp),
                style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp),
            )
        }
    }
}
